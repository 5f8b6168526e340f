/*
 * Bundles the item selection, feature flags and the close, create-label, packing-slip and
 * tracking-info callbacks for a ship-items MarketScreen.
 */
package com.squareup.ui.orderhub.order.fulfillmentaction

import com.squareup.settings.server.Features
import com.squareup.workflow.pos.legacy.MarketScreen

data class OrderManagerShipItemsActionScreen(
  val itemSelection: ItemSelection,
  val onClose: () -> Unit,
  val onCreateLabel: () -> Unit,
  val onPrintPackingSlip: () -> Unit,
  val onAddTrackingInfo: () -> Unit,
  val features: Features
) : MarketScreen
