/*
 * Wraps a pickup details proto and converts its fields on each read. Timestamps are parsed into
 * OffsetDateTime, and the curbside block becomes an anonymous object. Other fields pass through as
 * they are. toProto, equality and hashing use the wrapped proto.
 */
package com.squareup.sdk.orders.api.models

import org.threeten.bp.OffsetDateTime

/** @suppress */
internal class FulfillmentPickupDetailsAdapter(
  private val backingProto: com.squareup.orders.model.Order.FulfillmentPickupDetails
) : FulfillmentPickupDetails {
  /**
   * Parsed on every read; text that is not ISO-8601 with an offset throws DateTimeParseException.
   */
  override val placedAt: OffsetDateTime?
    get() = backingProto.placed_at?.let(OffsetDateTime::parse)

  override val pickupAt: OffsetDateTime?
    get() = backingProto.pickup_at?.let(OffsetDateTime::parse)

  /**
   * Passed through as it is, so an unset flag stays null instead of reading as false.
   */
  override val isCurbsidePickup: Boolean?
    get() = backingProto.is_curbside_pickup

  /**
   * A new object is built on each read, and it has no equals, so two reads of the same proto
   * compare unequal.
   */
  override val curbsidePickupDetails: FulfillmentPickupDetails.CurbsidePickupDetails?
    get() = backingProto.curbside_pickup_details?.let { details ->
      object : FulfillmentPickupDetails.CurbsidePickupDetails {
        override val curbsideDetails: String? = details.curbside_details
        // Parsed once, when the object is built, so malformed text throws when
        // curbsidePickupDetails is read.
        override val buyerArrivedAt: OffsetDateTime? =
          details.buyer_arrived_at?.let(OffsetDateTime::parse)
      }
    }

  /**
   * Wrapped anew on each read, with the recipient proto shared rather than copied.
   */
  override val recipient: FulfillmentRecipient?
    get() = backingProto.recipient?.let(::FulfillmentRecipientAdapter)

  override val note: String?
    get() = backingProto.note

  override val rejectedAt: OffsetDateTime?
    get() = backingProto.rejected_at?.let(OffsetDateTime::parse)

  override val pickedUpAt: OffsetDateTime?
    get() = backingProto.picked_up_at?.let(OffsetDateTime::parse)

  override val canceledAt: OffsetDateTime?
    get() = backingProto.canceled_at?.let(OffsetDateTime::parse)

  override val cancelReason: String?
    get() = backingProto.cancel_reason

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentPickupDetails = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentPickupDetailsAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
