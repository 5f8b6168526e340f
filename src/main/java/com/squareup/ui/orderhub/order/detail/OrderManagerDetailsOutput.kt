/*
 * Lists the events the order details screen can send out. Events that need no extra information
 * are singleton objects, while the rest are data classes carrying the fulfillment id,
 * fulfillments, action or related order needed to act on them. Because the interface is sealed, a
 * `when` over it can cover every case without an else branch.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction

sealed interface OrderManagerDetailsOutput {
  object ClickedPrintPackingSlipButton : OrderManagerDetailsOutput

  object ClickedViewTransactionDetails : OrderManagerDetailsOutput

  object ClickedUpdateFulfillmentTime : OrderManagerDetailsOutput

  data class ClickedViewShippingLabelDetails(val fulfillmentId: String) : OrderManagerDetailsOutput

  /**
   * This carries a list, so one event can refer to several fulfillments at once.
   */
  data class ClickedAddTrackingInfo(val fulfillments: List<Fulfillment>) : OrderManagerDetailsOutput

  data class ClickedEditTrackingInfo(val fulfillments: List<Fulfillment>) : OrderManagerDetailsOutput

  data class ClickedUpdateAddress(val fulfillments: List<Fulfillment>) : OrderManagerDetailsOutput

  object ClickedViewOnDemandDeliveryCourierStatus : OrderManagerDetailsOutput

  object ClosedOrder : OrderManagerDetailsOutput

  /**
   * This wraps the chosen action so that all fulfillment actions share a single event type.
   */
  data class ClickedFulfillmentAction(
    val action: OrderManagerFulfillmentAction
  ) : OrderManagerDetailsOutput

  data class ClickedRelatedOrder(val order: Order) : OrderManagerDetailsOutput

  object ClickedViewCustomer : OrderManagerDetailsOutput

  object ClickedPrintWithNoPrinterAvailable : OrderManagerDetailsOutput
}
