/*
 * The results the adjust-time flow can end with: a saved order, a version mismatch, or
 * cancellation.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.sdk.orders.api.models.Order

sealed class OrderAdjustFulfillmentTimeOutput {
  data class Saved(val order: Order) : OrderAdjustFulfillmentTimeOutput()
  object VersionMismatch : OrderAdjustFulfillmentTimeOutput()
  object Canceled : OrderAdjustFulfillmentTimeOutput()
}
