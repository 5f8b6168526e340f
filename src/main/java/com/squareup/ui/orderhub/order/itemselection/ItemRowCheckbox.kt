/*
 * Binds one line item's checkbox in the item-selection list. The checked state follows the item's
 * isSelected flag, and a click asks the screen to set the grouped line item's quantity through an
 * UpdateGroupedLineItemSelection event.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.MarketCheckbox
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class ItemRowCheckbox(
  private val item: OrderItemSelectionMosaicLineItem,
  private val styleHelper: OrderManagerStyleHelper,
  private val styleSheet: MarketStylesheet,
  private val rendering: OrderItemSelectionMosaicScreen
) : (MarketCheckbox.Model<MosaicItemParams>) -> Unit {
  override fun invoke(marketCheckbox: MarketCheckbox.Model<MosaicItemParams>) {
    marketCheckbox.checked = item.isSelected
    marketCheckbox.style = styleHelper.modifyCheckbox(styleSheet.triStateCheckboxStyle)

    // Selecting requests the item's maxQuantity and deselecting requests 0. For example, with
    // maxQuantity 3 an unchecked row sends 3 and a checked row sends 0, so a partial quantity is
    // replaced either way.
    marketCheckbox.onClick = {
      val select = !item.isSelected
      rendering.onEvent(
          OrderItemSelectionEvent.UpdateGroupedLineItemSelection(
              item.groupedLineItem, if (select) item.maxQuantity else 0
          )
      )
    }
  }
}
