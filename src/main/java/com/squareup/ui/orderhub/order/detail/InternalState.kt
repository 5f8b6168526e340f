/*
 * Defines the closed set of internal states for order detail. Each subtype carries only the data
 * its state needs: an optional update failure, a line-item selection keyed by string, or printer
 * stations. PrintingPackSlip and AddingTrackingInfo carry nothing.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.print.PrinterStation
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

sealed class InternalState {
  data class ViewingOrder(val orderUpdateFailureState: OrderUpdateFailureState? = null) :
      InternalState()

  /**
   * The selection defaults to null, unlike SelectingFulfillmentAction, which always holds one.
   */
  data class SelectingLocalAction(
    val showShipItemsModal: Boolean,
    val selectedItems: Map<String, LineItemWithRowIdentifiers>? = null
  ) : InternalState()

  data class SelectingItems(val initialSelectedItems: Map<String, LineItemWithRowIdentifiers>) :
      InternalState()

  object PrintingPackSlip : InternalState()

  data class SelectingPrinters(val stations: List<PrinterStation>) : InternalState()

  object AddingTrackingInfo : InternalState()

  data class SelectingFulfillmentAction(
    val selectedItems: Map<String, LineItemWithRowIdentifiers>
  ) : InternalState()

  data class CreatingShippingLabel(
    val selectedItems: Map<String, LineItemWithRowIdentifiers>?
  ) : InternalState()
}
