/*
 * Builds the picker popover's header row as a vertically centered block whose contents
 * PickerPopoverRow supplies.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.model.resources.TextModel

/**
 * Vertically centers the picker popover title and cancel button.
 */
internal class PickerPopoverHeader(
  private val titleTextModel: TextModel<CharSequence>,
  private val onCancel: () -> Unit
) : (HorizontalBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(horizontal: HorizontalBlock<LinearBlock.Params>) = with(horizontal) {
    // PickerPopoverRow also gets this horizontal block, so the title extends across the row while
    // the cancel button stays in the centered block.
    center(
        type = CenterBlock.Type.VERTICALLY,
        init = PickerPopoverRow(
            horizontal = this,
            titleTextModel = titleTextModel,
            onCancel = onCancel
        )
    )
  }
}
