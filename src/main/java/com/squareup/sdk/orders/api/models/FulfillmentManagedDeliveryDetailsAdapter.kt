/*
 * Wraps a managed delivery details proto, parsing its timestamps on every read and passing note
 * and courier name through. toProto, equality and hashing use the wrapped proto.
 */
package com.squareup.sdk.orders.api.models

import org.threeten.bp.OffsetDateTime

/** @suppress */
internal class FulfillmentManagedDeliveryDetailsAdapter(
  private val backingProto: com.squareup.orders.model.Order.FulfillmentManagedDeliveryDetails
) : FulfillmentManagedDeliveryDetails {
  override val placedAt: OffsetDateTime?
    get() = backingProto.placed_at?.let(OffsetDateTime::parse)

  override val note: String?
    get() = backingProto.note

  /**
   * Parsed on each read; text that is not ISO-8601 with an offset throws DateTimeParseException.
   */
  override val pickupAt: OffsetDateTime?
    get() = backingProto.pickup_at?.let(OffsetDateTime::parse)

  override val pickedUpAt: OffsetDateTime?
    get() = backingProto.picked_up_at?.let(OffsetDateTime::parse)

  /**
   * Fulfillment.courierDisplayName reads this same proto field, but only for MANAGED_DELIVERY
   * fulfillments.
   */
  override val courierName: String?
    get() = backingProto.courier_name

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentManagedDeliveryDetails = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentManagedDeliveryDetailsAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
