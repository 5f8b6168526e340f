/*
 * Renders a screen that asks the user to type a phone number for two-factor verification, drawn as
 * a Mosaic view in the Noho theme. The data class carries the title, the editable text shared with
 * the workflow, a submit-enabled flag and two callbacks. Its view factory fills the three blocks
 * of twoFactorPage: an action bar, a body of centered header and message, a labeled phone field
 * with help text, and a single confirm button. The system back action and the X up button both
 * call onBack.
 */
package com.squareup.balance.twofactorauth.verify

import android.text.InputType.TYPE_CLASS_PHONE
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.squareup.balance.twofactorauth.common.twoFactorPage
import com.squareup.balance.twofactorauth.impl.R as ImplR
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.noho.HideKeyboardPlugin
import com.squareup.noho.NohoLabel
import com.squareup.noho.R
import com.squareup.noho.UpIcon
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow.pos.mosaic.workflowEdit
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

data class VerifyPhoneNumberScreen(
  // Header
  val headerTitle: TextModel<CharSequence>,

  // Body
  val phoneNumberEditText: WorkflowEditableText,

  val enableSubmitButton: Boolean,
  val onBack: () -> Unit,
  val onSubmit: () -> Unit
) : AndroidViewRendering<VerifyPhoneNumberScreen>, LayerRendering {
  override val viewFactory: ViewFactory<VerifyPhoneNumberScreen> =
    mosaicViewFactory<VerifyPhoneNumberScreen>(R.style.Theme_Noho) { v, _ ->
    setBackHandler(v.onBack)

    // The three lambdas are passed in order: action bar, body content, bottom buttons.
    twoFactorPage({
      nohoActionBar {
        setUpButton(UpIcon.X, v.onBack)
        setTitle(v.headerTitle)
      }
    }, {
      vertical {
        label {
          text = string(ImplR.string.verify_phone_header)
          type = NohoLabel.Type.HEADING_2

          customOnce {
            gravity = Gravity.CENTER
          }
        }

        spacing(dimen(R.dimen.noho_gap_8))

        label {
          text = string(ImplR.string.verify_phone_message)
          type = NohoLabel.Type.BODY

          customOnce {
            gravity = Gravity.CENTER
          }
        }

        spacing(dimen(R.dimen.noho_gap_40))

        label {
          text = string(ImplR.string.verify_phone_input_label)
          type = NohoLabel.Type.LABEL
        }

        spacing(dimen(R.dimen.noho_gap_8))

        // Binds the field to the workflow-owned editable text, so typed digits reach the workflow
        // state instead of living only in the view.
        workflowEdit {
          workflowEditableText = v.phoneNumberEditText

          hint = ResourceString(ImplR.string.verify_phone_input_hint)

          customOnce {
            // Brings up the phone keypad for this field.
            inputType = TYPE_CLASS_PHONE
            addPlugin(HideKeyboardPlugin())
          }
        }

        spacing(dimen(R.dimen.noho_gap_4))

        label {
          text = string(ImplR.string.verify_phone_input_help)
          styleRes = R.style.TextAppearance_Noho_HelpText

          customOnce {
            setTextColor(ContextCompat.getColor(context, R.color.noho_text_help))
          }
        }
      }
    }, {
      // The button's enabled state and click handler are set from the rendering, so the workflow
      // decides when submitting is allowed.
      val bottomButton = ButtonUiModel(createParams())
      bottomButton.text = string(ImplR.string.verify_phone_confirm_label)
      bottomButton.enabled = v.enableSubmitButton
      bottomButton.onClick = v.onSubmit
      add(bottomButton)
    })
  }
}
