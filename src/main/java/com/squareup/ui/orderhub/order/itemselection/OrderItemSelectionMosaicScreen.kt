/*
 * Holds the data for the item-selection screen, which its view layer hint places in the RIGHT
 * spot. Every block class passes it unchanged down to the header and section builders.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.settings.server.Features
import com.squareup.workflow.pos.NamedSpot
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow.pos.legacy.MarketScreen

@ViewLayerHint(spot = NamedSpot.RIGHT)
data class OrderItemSelectionMosaicScreen(
  val sortedFulfillmentInfo: List<ItemsGroupedByFulfillmentInfo>,
  val selectAll: OrderItemSelectionMosaicSelectAll,
  val selectionFlowType: OrderItemSelectionState.SelectionFlowType,
  val onBack: () -> Unit,
  val onEvent: (OrderItemSelectionEvent) -> Unit,
  val features: Features
) : MarketScreen
