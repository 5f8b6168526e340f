/*
 * Builds the item-selection header container from two parts. The header comes from
 * createItemSelectionHeader, and the scrollable body is filled by ScrollableItemSelectionBlock
 * using the same rendering, style helper, phone flag and input.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketHeaderContainer
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class HeaderContainerBlock(
  private val rendering: OrderItemSelectionMosaicScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val isPhone: Boolean,
  private val input: OrderItemSelectionMosaicRenderingInput
) : (MarketHeaderContainer.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {

  override fun invoke(model: MarketHeaderContainer.Model<MosaicUpdateContext.MosaicItemParams>) {
    model.header { createItemSelectionHeader(rendering, styleHelper, isPhone) }
    // Only the scrollable region receives the input. The header is built from the rendering, style
    // helper and phone flag alone.
    model.scrollable {
      ScrollableItemSelectionBlock(isPhone, rendering, styleHelper, input).invoke(this)
    }
  }
}
