/*
 * Gives a fulfillment one time chosen by its type: the pickup time for pickup and managed
 * delivery, deliver-at for delivery, the expected ship time for shipment, and null for any other
 * type.
 */
package com.squareup.ui.orderhub.modelextensions

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.MANAGED_DELIVERY
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.PICKUP
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.SHIPMENT
import org.threeten.bp.OffsetDateTime

val Fulfillment.fulfillmentTime: OffsetDateTime?
  get() = when (type) {
    PICKUP, MANAGED_DELIVERY -> pickupAt
    Fulfillment.FulfillmentType.DELIVERY -> deliveryDetails?.deliverAt
    SHIPMENT -> shipmentDetails?.expectedShippedAt
    else -> null
  }

private val Fulfillment.pickupAt: OffsetDateTime?
  get() = when (type) {
    PICKUP -> pickupDetails?.pickupAt
    // Managed delivery reads its pickup time from managedDeliveryDetails rather than
    // pickupDetails, and a missing details object yields null.
    MANAGED_DELIVERY -> managedDeliveryDetails?.pickupAt
    else -> null
  }
