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
    get() = toProto().recipient?.let(::FulfillmentRecipientAdapter)

  /** The shipping carrier's name. */
  val carrier: String?
    get() = toProto().carrier

  /** The kind of shipping service the carrier gives (its service name). */
  val shippingType: String?
    get() = toProto().shipping_type

  val trackingUrl: String?
    get() = toProto().tracking_url

  val shippingNote: String?
    get() = toProto().shipping_note

  val packagedAt: OffsetDateTime?
    get() = toProto().packaged_at?.let(OffsetDateTime::parse)

  val expectedShippedAt: OffsetDateTime?
    get() = toProto().expected_shipped_at?.let(OffsetDateTime::parse)

  val shippedAt: OffsetDateTime?
    get() = toProto().shipped_at?.let(OffsetDateTime::parse)

  val canceledAt: OffsetDateTime?
    get() = toProto().canceled_at?.let(OffsetDateTime::parse)

  val cancelReason: String?
    get() = toProto().cancel_reason

  /** These details with the given tracking fields replaced. */
  fun copy(
    carrier: String? = this.carrier,
    shippingType: String? = this.shippingType,
    trackingNumber: String? = this.trackingNumber,
    trackingUrl: String? = this.trackingUrl
  ): FulfillmentShipmentDetails = FulfillmentShipmentDetailsAdapter(
    toProto().newBuilder()
      .carrier(carrier)
      .shipping_type(shippingType)
      .tracking_number(trackingNumber)
      .tracking_url(trackingUrl)
      .build()
  )

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentShipmentDetails
}
