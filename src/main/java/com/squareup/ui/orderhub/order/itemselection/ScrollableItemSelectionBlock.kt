/*
 * Places a Market vertical scroll in the given model context and delegates its contents to
 * MarketVerticalScrollBlock, forwarding all four constructor values unchanged.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class ScrollableItemSelectionBlock(
  private val isPhone: Boolean,
  private val rendering: OrderItemSelectionMosaicScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val input: OrderItemSelectionMosaicRenderingInput
) : (OneUiModelContext<Unit>) -> Unit {
  /**
   * HeaderContainerBlock calls this for its scrollable region, so the item-selection content
   * scrolls while the header is set up separately.
   */
  override fun invoke(scope: OneUiModelContext<Unit>) {
    scope.marketVerticalScroll {
      MarketVerticalScrollBlock(isPhone, rendering, styleHelper, input).invoke(this)
    }
  }
}
