/*
 * Builds Blueprint layout helpers for the tip settings screen: a switch check type, an inset
 * vertical section, and heading, row and description models with tip-settings styles. Each model
 * helper adds its model to the receiving block, so callers nest them inside section.
 */
package com.squareup.ui.settings.tipping

import com.squareup.marin.widgets.MarinSwitch
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.label
import com.squareup.noho.CheckType
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.TextModel

internal val MarinSwitchType =
  CheckType.Custom(true) { context, onChecked ->
    val marinSwitch = MarinSwitch(context).apply {
      removePadding()
      setOnCheckedChangeListener { _, isChecked ->
        onChecked(isChecked)
      }
    }

    // Returns the view with an updater; writing isChecked only when it differs keeps the listener
    // above from firing again and echoing the same state back through onChecked.
    marinSwitch to { isChecked: Boolean ->
      if (marinSwitch.isChecked != isChecked) {
        marinSwitch.isChecked = isChecked
      }
    }
  }

internal fun VerticalBlock<*>.section(block: VerticalBlock<Unit>.() -> Unit) = inset(
    ResourceDimen(R.dimen.tipping_screen_section_padding_horizontal),
    ResourceDimen(R.dimen.tipping_screen_section_padding_vertical),
) {
  vertical(block)
}

internal fun <P> VerticalBlock<P>.marinHeading(text: TextModel<String>) {
  // Adds extra space above every heading before its label.
  spacing(ResourceDimen(R.dimen.tipping_screen_heading_extra_top))
  model {
    label {
      styleRes = R.style.Widget_TipSettings_Label_Heading
      this.text = text
    }
  }
}

internal fun <P> BlueprintContext<P>.marinRow(block: RowUiModel<*>.() -> Unit) {
  model {
    val row = RowUiModel(createParams()).apply {
      customOnce {
        labelAppearanceId = R.style.SquareTextAppearance_TipSettings_Row_Label
        valueAppearanceId = R.style.SquareTextAppearance_TipSettings_Row_Value
      }
      // The caller's block runs after the default appearance ids are set, so it can override them.
      block()
    }
    add(row)
  }
}

internal fun <P> BlueprintContext<P>.description(text: TextModel<CharSequence>) {
  model {
    label {
      styleRes = R.style.Widget_TipSettings_Label_Description
      this.text = text
    }
  }
}
