/*
 * Immutable state for the mark-shipped flow, bundling the order, what to mark shipped, optional
 * tracking and failure details, and the next shipment step to run.
 */
package com.squareup.ui.orderhub.order.shipment

import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction

data class OrderMarkShippedState(
  val order: Order,
  val canShowErrorDialog: Boolean,
  val orderUpdateFailureState: OrderUpdateFailureState?,
  val objectToMarkShipped: ObjectToMarkShipped,
  val trackingInfo: TrackingInfo?,
  val nextShipmentAction: ShipmentAction,
  val markShippedAction: OrderManagerFulfillmentAction,
) {
  companion object {
    /**
     * Possible values of nextShipmentAction, naming the step the flow moves to next.
     */
    enum class ShipmentAction {
      FULFILLMENT_SELECTION,
      ITEM_SELECTION,
      EDIT_TRACKING,
      MARK_SHIPPED
    }
  }
}
