/*
 * Wraps the shipment details proto for the SDK model; only trackingNumber and placedAt are
 * overridden here, so the interface's default getters and copy read everything else through
 * toProto, which returns this same proto.
 */
package com.squareup.sdk.orders.api.models

import org.threeten.bp.OffsetDateTime

/** @suppress */
internal class FulfillmentShipmentDetailsAdapter(
  private val backingProto: com.squareup.orders.model.Order.FulfillmentShipmentDetails
) : FulfillmentShipmentDetails {
  override val trackingNumber: String?
    get() = backingProto.tracking_number

  /**
   * OffsetDateTime.parse throws when the stored string isn't an ISO offset date-time.
   */
  override val placedAt: OffsetDateTime?
    get() = backingProto.placed_at?.let(OffsetDateTime::parse)

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentShipmentDetails =
    backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentShipmentDetailsAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
