/*
 * Fills the centered block made by PickerPopoverHeader. The title goes to the enclosing row and a
 * tertiary cancel button goes into the centered block.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.model.resources.TextModel

/**
 * Populates the picker popover header with its title and cancel button.
 */
internal class PickerPopoverRow(
  private val horizontal: HorizontalBlock<LinearBlock.Params>,
  private val titleTextModel: TextModel<CharSequence>,
  private val onCancel: () -> Unit
) : (CenterBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(center: CenterBlock<LinearBlock.Params>) = with(center) {
    // The title is added through the outer row's extend, not through this centered block like the
    // button below.
    horizontal.extend(PickerTitleExtend(titleTextModel))
    marketButton(
        style = buttonStyle(rank = Button.Rank.TERTIARY),
        content = PickerCancelButton(onCancel)
    )
  }
}
