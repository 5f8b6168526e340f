package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** The shipping part of a shipment fulfillment. */
interface FulfillmentShipmentDetails :
  OrdersSdkModel<com.squareup.orders.model.Order.FulfillmentShipmentDetails> {
  /** The carrier's tracking number; set once the shipment has a label. */
  val trackingNumber: String?

  /** When the shipment was placed. */
  val placedAt: OffsetDateTime?

  val recipient: FulfillmentRecipient?

  /** The shipping carrier's name. */
  val carrier: String?

  /** The kind of shipping service the carrier gives (its service name). */
  val shippingType: String?

  val trackingUrl: String?

  val shippingNote: String?

  val packagedAt: OffsetDateTime?

  val expectedShippedAt: OffsetDateTime?

  val shippedAt: OffsetDateTime?

  val canceledAt: OffsetDateTime?

  val cancelReason: String?

  /** These details with the given tracking fields replaced. */
  fun copy(
    carrier: String? = this.carrier,
    shippingType: String? = this.shippingType,
    trackingNumber: String? = this.trackingNumber,
    trackingUrl: String? = this.trackingUrl
  ): FulfillmentShipmentDetails

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentShipmentDetails
}
