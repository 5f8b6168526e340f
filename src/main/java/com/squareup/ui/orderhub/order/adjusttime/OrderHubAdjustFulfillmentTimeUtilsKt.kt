package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.sdk.orders.api.models.Fulfillment

/**
 * Returns true if the fulfillment's type carries a time and that time is unset.
 * Dine-in deliveries and all other types are treated as having a time.
 */
fun Fulfillment.hasNoFulfillmentTime() = when (type) {
  Fulfillment.FulfillmentType.PICKUP -> pickupDetails?.pickupAt == null
  // Managed delivery reads its pickup time, not a delivery time.
  Fulfillment.FulfillmentType.MANAGED_DELIVERY -> managedDeliveryDetails?.pickupAt == null
  Fulfillment.FulfillmentType.DELIVERY -> {
    // A dine-in delivery without deliverAt still counts as having a time.
    !isDineIn && deliveryDetails?.deliverAt == null
  }
  null,
  Fulfillment.FulfillmentType.DIGITAL,
  Fulfillment.FulfillmentType.SHIPMENT,
  Fulfillment.FulfillmentType.CUSTOM,
  Fulfillment.FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE -> false
}

/**
 * Minutes. The check against it is strict.
 */
const val MIN_TIME_FROM_CURRENT_FULFILLMENT = 10
