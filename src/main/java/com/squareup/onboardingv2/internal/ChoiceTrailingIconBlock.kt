package com.squareup.onboardingv2.internal

import com.squareup.mosaic.components.ImageUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.simple

/**
 * This block is applied by [ChoiceRowBlock] to construct the custom
 * trailing accessory for a row. This is needed as the
 * arrow/checkmark icon in the row is contextual and depends if the row is
 * selected.
 */
internal class ChoiceTrailingIconBlock(
  private val isSelected: Boolean
) : (UiModelContext<*>) -> Unit {
  override fun invoke(extend: UiModelContext<*>) {
    // The cast fixes the params type to Any so the model built from createParams can be passed
    // back to add on this context.
    @Suppress("UNCHECKED_CAST")
    val context = extend as UiModelContext<Any>
    val model = ImageUiModel(context.createParams())
    // Picks the icon from isSelected alone; nothing else about the row affects it.
    model.simple(
      if (isSelected) {
        R.drawable.selected
      } else {
        R.drawable.drill_in
      }
    )
    context.add(model)
  }
}
