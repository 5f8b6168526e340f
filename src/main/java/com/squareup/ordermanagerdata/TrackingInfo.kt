/*
 * Holds the carrier, tracking number and optional URL and service name for an order's shipment.
 */
package com.squareup.ordermanagerdata

/**
 * Represents tracking info for an order.
 */
data class TrackingInfo(
  val carrierName: String,
  val trackingNumber: String,
  val trackingUrl: String?,
  val serviceName: String? = null,
) {
  init {
    // Whitespace-only values also fail, throwing IllegalArgumentException when the object is
    // built.
    require(carrierName.isNotBlank() && trackingNumber.isNotBlank()) { "Carrier name ('$carrierName') and tracking number ('$trackingNumber') can't be empty" }
  }
}
