/*
 * Wraps the order details that courier status tracking takes as its input.
 */
package com.squareup.order.ondemanddelivery

data class CourierStatusTrackingInput(
  val orderDetails: OrderDetails
)
