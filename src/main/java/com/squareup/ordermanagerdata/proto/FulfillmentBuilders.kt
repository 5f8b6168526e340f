package com.squareup.ordermanagerdata.proto

import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.orders.model.Order
import com.squareup.sdk.orders.api.models.Fulfillment

/**
 * Sets the note on the fulfillment's type-specific details, or clears it if `note` is `null`.
 *
 * @throws IllegalStateException if the receiver's type does not support notes.
 */
internal fun Order.Fulfillment.Builder.note(note: String?): Order.Fulfillment.Builder =
    when (type) {
      Order.FulfillmentType.SHIPMENT -> {
        // With no shipment details yet, editing starts from an empty instance; existing fields
        // other than the note are kept.
        val details = (shipment_details ?: Order.FulfillmentShipmentDetails.Builder().build())
            .newBuilder()
            .apply {
              shipping_note(note)
            }
            .build()
        shipment_details(details)
      }
      Order.FulfillmentType.PICKUP -> {
        val details = (pickup_details ?: Order.FulfillmentPickupDetails.Builder().build())
            .newBuilder()
            .apply {
              // The explicit receiver calls the details builder's setter, not this extension,
              // which would recurse.
              this.note(note)
            }
            .build()
        pickup_details(details)
      }
      Order.FulfillmentType.MANAGED_DELIVERY -> {
        val details =
          (managed_delivery_details ?: Order.FulfillmentManagedDeliveryDetails.Builder().build())
              .newBuilder()
              .apply {
                // The explicit receiver targets the managed delivery details builder, not this
                // extension.
                this.note(note)
              }
              .build()
        managed_delivery_details(details)
      }
      else -> error("Fulfillment with type \"$type\" does not support notes.")
    }

/**
 * Sets the tracking info on the shipment details. Clears it if `trackingInfo` is `null`.
 *
 * @throws IllegalStateException if the receiver's type does not support tracking info.
 */
internal fun Order.Fulfillment.Builder.trackingInfo(trackingInfo: TrackingInfo?): Order.Fulfillment.Builder {
  if (type != Order.FulfillmentType.SHIPMENT) {
    error("Fulfillment with type \"$type\" doesn't support tracking info.")
  }
  val details = (shipment_details ?: Order.FulfillmentShipmentDetails.Builder().build())
      .newBuilder()
      .apply {
        // Null clears all four fields together, so no partial tracking data is left behind.
        if (trackingInfo == null) {
          carrier(null)
          tracking_number(null)
          tracking_url(null)
          shipping_type(null)
        } else {
          carrier(trackingInfo.carrierName)
          tracking_number(trackingInfo.trackingNumber)
          tracking_url(trackingInfo.trackingUrl)
          // The service name is stored in shipping_type.
          shipping_type(trackingInfo.serviceName)
        }
      }
      .build()
  return shipment_details(details)
}

/**
 * Sets the tracking info on the shipment details. Clears it if `trackingInfo` is `null`.
 *
 * @throws IllegalStateException if the receiver's type does not support tracking info.
 */
internal fun Fulfillment.trackingInfo(
  trackingInfo: TrackingInfo?
): Fulfillment {
  // Throws IllegalStateException for any type other than SHIPMENT.
  check(this.type == Fulfillment.FulfillmentType.SHIPMENT) {
    "Fulfillment with type \"$type\" doesn't support tracking info."
  }
  // Unlike the builder version, no empty details are created here: a SHIPMENT with null
  // shipmentDetails throws NullPointerException.
  return shipmentDetails!!.copy(
      carrier = trackingInfo?.carrierName,
      shippingType = trackingInfo?.serviceName,
      trackingNumber = trackingInfo?.trackingNumber,
      trackingUrl = trackingInfo?.trackingUrl
  )
      .let { copy(shipmentDetails = it) }
}
