/*
 * Forwards each new text from a line item's quantity field state to handleQuantityUpdate, together
 * with the screen rendering and the item.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.market.core.text.state.MarketFieldState

internal class ItemRowQuantityFieldState(
  private val rendering: OrderItemSelectionMosaicScreen,
  private val item: OrderItemSelectionMosaicLineItem
) : (MarketFieldState) -> Unit {
  override fun invoke(fieldState: MarketFieldState) {
    handleQuantityUpdate(fieldState.text, rendering, item)
  }
}
