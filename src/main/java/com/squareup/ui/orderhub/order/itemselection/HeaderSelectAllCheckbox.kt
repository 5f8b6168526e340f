/*
 * Configures the header's select-all checkbox model from the current screen rendering. Its checked
 * state only mirrors the rendering's selectAll flag, and a click sends a SelectAllItems event to
 * the screen.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.MarketCheckbox
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class HeaderSelectAllCheckbox(
  private val rendering: OrderItemSelectionMosaicScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val styleSheet: MarketStylesheet
) : (MarketCheckbox.Model<MosaicItemParams>) -> Unit {
  override fun invoke(marketCheckbox: MarketCheckbox.Model<MosaicItemParams>) {
    marketCheckbox.id = R.id.orderhub_item_selection_all_items_checkbox
    marketCheckbox.checked = rendering.selectAll.isSelected
    marketCheckbox.style =
      styleHelper.modifyCheckbox(styleSheet.triStateCheckboxStyle)
    // The lambda reads selectAll when the click happens, not when the model is built, and sends
    // the opposite value. For example, if isSelected is true, the event carries false.
    marketCheckbox.onClick = {
      rendering.onEvent(OrderItemSelectionEvent.SelectAllItems(!rendering.selectAll.isSelected))
    }
  }
}
