/*
 * Fills a blueprint model with a vertical block and passes that block to PhoneAwareVerticalBlock,
 * forwarding the phone flag, rendering, style helper and input unchanged.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class BlueprintItemSelectionBlock(
  private val isPhone: Boolean,
  private val rendering: OrderItemSelectionMosaicScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val input: OrderItemSelectionMosaicRenderingInput
) : (BlueprintUiModel<Unit>) -> Unit {
  override fun invoke(model: BlueprintUiModel<Unit>) {
    // The vertical block created here is the receiver handed on as this.
    model.vertical {
      PhoneAwareVerticalBlock(isPhone, rendering, styleHelper, input).invoke(this)
    }
  }
}
