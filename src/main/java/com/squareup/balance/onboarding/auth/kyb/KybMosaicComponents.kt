/*
 * Builds the shared views of the KYB onboarding screens as extension functions on a
 * BlueprintContext, each adding Mosaic views to whatever layout the caller is composing. Callers
 * pass data holders for the header, radio options, edit fields and errors, and each function
 * copies their fields onto labels, buttons, rows or edit fields. Nothing is stored here; user
 * input goes back through the callbacks and controllers inside those holders.
 */
package com.squareup.balance.onboarding.auth.kyb

import android.text.method.DigitsKeyListener
import android.view.Gravity
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.mosaic.components.button
import com.squareup.mosaic.components.edit
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.row
import com.squareup.noho.CheckType
import com.squareup.noho.NohoLabel
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.dimen
import com.squareup.workflow.pos.mosaic.workflowEdit
import com.squareup.workflow1.ui.control

internal fun <P> BlueprintContext<P>.renderHeading(
  headerData: KybHeaderData
) {
  // Pads the title and description block above and below by kyb_vertical_inset.
  inset(
    vertical = dimen(R.dimen.kyb_vertical_inset)
  ) {
    vertical {
      label {
        text = headerData.titleText
        type = NohoLabel.Type.HEADING_2
        custom {
          gravity = Gravity.CENTER
        }
      }
      spacing(dimen(R.dimen.kyb_row_spacing_small))
      label {
        text = headerData.descriptionText
        type = NohoLabel.Type.BODY_2
        custom {
          gravity = Gravity.CENTER
        }
      }
    }
  }
}

internal fun <P> BlueprintContext<P>.renderButton(
  buttonText: TextModel<CharSequence>,
  action: () -> Unit
) {
  button {
    text = buttonText
    onClick = {
      action()
    }
    customOnce {
      gravity = Gravity.CENTER
    }
  }
}

internal fun <P> BlueprintContext<P>.renderRadioSelection(
  optionOne: KybRadioOptionRow,
  optionTwo: KybRadioOptionRow
) {
  // Draws three hairlines, above, between and below the two radio rows, and never changes checked
  // state itself; each row reports through its own onRowSelected and the caller supplies
  // isChecked.
  vertical {
    horizontalHairline()
    row {
      label = optionOne.label
      description = optionOne.description
      checkType = CheckType.RADIO
      checked = optionOne.isChecked
      onCheckedChange = optionOne.onRowSelected
    }
    horizontalHairline()
    row {
      label = optionTwo.label
      description = optionTwo.description
      checkType = CheckType.RADIO
      checked = optionTwo.isChecked
      onCheckedChange = optionTwo.onRowSelected
    }
    horizontalHairline()
  }
}

internal fun <P> BlueprintContext<P>.renderEditText(
  data: KybEditTextData
) {
  vertical {
    label {
      text = data.text
      type = NohoLabel.Type.LABEL
    }
    spacing(dimen(R.dimen.kyb_row_spacing_small))
    // Binds to a workflowEditableText, while the overload below binds a plain edit field to an
    // editTextController.
    workflowEdit {
      hint = data.hint
      workflowEditableText = data.workflowEditableText
      custom {
        isEnabled = data.isEnabled
      }
    }
  }
}

internal fun <P> BlueprintContext<P>.renderEditText(
  data: KybEditTextControllerData
) {
  vertical {
    label {
      text = data.label
      type = NohoLabel.Type.LABEL
    }
    spacing(dimen(R.dimen.kyb_row_spacing_small))

    edit {
      hint = data.hint
      // Seeds the field with the controller's current textValue before control(this) links the
      // view to that controller.
      text = FixedText(data.editTextController.textValue)
      custom {
        isEnabled = data.isEnabled

        // An inputType of -1 means keep the edit field's default input type.
        if (data.inputType != -1) {
          inputType = data.inputType
        }

        // A non-null acceptedInput limits typed characters to those in that string; null leaves
        // the default key listener.
        data.acceptedInput?.let { keyListener = DigitsKeyListener.getInstance(it) }

        data.editTextController.control(this)
        data.scrubber?.let { scrubber ->
          setScrubber(ScrubbingTextWatcher(scrubber, this))
        }
      }
    }
  }
}

internal fun <P> BlueprintContext<P>.renderErrorList(
  errorList: List<TextModel<CharSequence>>
) {
  // Adds one BODY_2 label per error, in list order; an empty list adds nothing.
  errorList.forEach {
    label {
      text = it
      type = NohoLabel.Type.BODY_2
    }
  }
}

internal fun <P> BlueprintContext<P>.emptyLabel() {
  label {
  }
}
