/*
 * A mark-shipped step ends in one of three ways: completed with an order, failed with an
 * OrderUpdateFailure, or going back with no payload.
 */
package com.squareup.ui.orderhub.order.shipment

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure

sealed class OrderMarkShippedResult {
  data class MarkShippedComplete(val order: Order) : OrderMarkShippedResult()
  data class MarkShippedFailed(val orderUpdateFailure: OrderUpdateFailure) : OrderMarkShippedResult()
  object GoBackFromMarkShipped : OrderMarkShippedResult()
}
