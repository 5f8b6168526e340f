/*
 * Pairs a fulfillment id with whether it may be printed automatically.
 */
package com.squareup.ordermanagerdata

data class UnPrintedFulfillmentStatus(
  val fulfillmentId: String,
  val canAutoPrint: Boolean
)
