/*
 * Wraps a digital details proto, parsing its timestamps into OffsetDateTime on every read and
 * passing the cancel reason through. toProto, equality and hashing all use the wrapped proto.
 */
package com.squareup.sdk.orders.api.models

import org.threeten.bp.OffsetDateTime

/** @suppress */
internal class FulfillmentDigitalDetailsAdapter(
  private val backingProto: com.squareup.orders.model.Order.FulfillmentDigitalDetails
) : FulfillmentDigitalDetails {
  /**
   * Throws DateTimeParseException for text that is not ISO-8601 with an offset; an unset field
   * gives null.
   */
  override val placedAt: OffsetDateTime?
    get() = backingProto.placed_at?.let(OffsetDateTime::parse)

  /**
   * Wrapped anew on each read, with the recipient proto shared rather than copied.
   */
  override val recipient: FulfillmentRecipient?
    get() = backingProto.recipient?.let(::FulfillmentRecipientAdapter)

  override val completedAt: OffsetDateTime?
    get() = backingProto.completed_at?.let(OffsetDateTime::parse)

  override val canceledAt: OffsetDateTime?
    get() = backingProto.canceled_at?.let(OffsetDateTime::parse)

  override val cancelReason: String?
    get() = backingProto.cancel_reason

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentDigitalDetails = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentDigitalDetailsAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
