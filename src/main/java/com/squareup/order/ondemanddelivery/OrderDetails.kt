/*
 * Identifies an order by its string ID for courier status tracking.
 */
package com.squareup.order.ondemanddelivery

data class OrderDetails(
  val orderId: String
)
