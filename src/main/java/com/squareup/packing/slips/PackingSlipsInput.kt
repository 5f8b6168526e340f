/*
 * Carries the addresses, location, order id and version, and per-fulfillment data that start the
 * packing slips workflow.
 */
package com.squareup.packing.slips

import telleno.ShippingLabelAddress

data class PackingSlipsInput(
    val destination: ShippingLabelAddress?,
    val origin: ShippingLabelAddress?,
    val locationId: String,
    val orderId: String,
    val orderVersion: Int,
    val fulfillmentDataList: List<PackingSlipsFulfillmentData>
)
