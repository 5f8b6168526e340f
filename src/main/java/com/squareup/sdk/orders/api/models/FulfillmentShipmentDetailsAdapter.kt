package com.squareup.sdk.orders.api.models

import org.threeten.bp.OffsetDateTime

/** @suppress */
internal class FulfillmentShipmentDetailsAdapter(
  private val backingProto: com.squareup.orders.model.Order.FulfillmentShipmentDetails
) : FulfillmentShipmentDetails {
  override val trackingNumber: String?
    get() = backingProto.tracking_number

  override val placedAt: OffsetDateTime?
    get() = backingProto.placed_at?.let(OffsetDateTime::parse)

  override val recipient: FulfillmentRecipient?
    get() = backingProto.recipient?.let(::FulfillmentRecipientAdapter)

  override val carrier: String?
    get() = backingProto.carrier

  override val shippingType: String?
    get() = backingProto.shipping_type

  override val trackingUrl: String?
    get() = backingProto.tracking_url

  override val shippingNote: String?
    get() = backingProto.shipping_note

  override val packagedAt: OffsetDateTime?
    get() = backingProto.packaged_at?.let(OffsetDateTime::parse)

  override val expectedShippedAt: OffsetDateTime?
    get() = backingProto.expected_shipped_at?.let(OffsetDateTime::parse)

  override val shippedAt: OffsetDateTime?
    get() = backingProto.shipped_at?.let(OffsetDateTime::parse)

  override val canceledAt: OffsetDateTime?
    get() = backingProto.canceled_at?.let(OffsetDateTime::parse)

  override val cancelReason: String?
    get() = backingProto.cancel_reason

  override fun copy(
    carrier: String?,
    shippingType: String?,
    trackingNumber: String?,
    trackingUrl: String?
  ): FulfillmentShipmentDetails = FulfillmentShipmentDetailsAdapter(
    backingProto.newBuilder()
      .carrier(carrier)
      .shipping_type(shippingType)
      .tracking_number(trackingNumber)
      .tracking_url(trackingUrl)
      .build()
  )

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentShipmentDetails =
    backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentShipmentDetailsAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
