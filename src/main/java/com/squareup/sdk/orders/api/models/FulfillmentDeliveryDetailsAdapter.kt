/*
 * Wraps a delivery details proto and converts its fields on each read. Timestamps are parsed into
 * OffsetDateTime and the window length into Duration; text fields pass through as they are.
 * Nothing is cached, so a malformed string fails on every read of that field.
 */
package com.squareup.sdk.orders.api.models

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/** @suppress */
internal class FulfillmentDeliveryDetailsAdapter(
  private val backingProto: com.squareup.orders.model.Order.FulfillmentDeliveryDetails
) : FulfillmentDeliveryDetails {
  /**
   * OffsetDateTime.parse expects ISO-8601 text with an offset and throws DateTimeParseException
   * otherwise; an unset field gives null without parsing.
   */
  override val placedAt: OffsetDateTime?
    get() = backingProto.placed_at?.let(OffsetDateTime::parse)

  override val deliverAt: OffsetDateTime?
    get() = backingProto.deliver_at?.let(OffsetDateTime::parse)

  /**
   * Duration.parse reads ISO-8601 durations, so "PT45M" gives 45 minutes and "PT1H30M" gives 90.
   */
  override val deliveryWindowDuration: Duration?
    get() = backingProto.delivery_window_duration?.let(Duration::parse)

  /**
   * Wrapped anew on each read, with the recipient proto shared rather than copied.
   */
  override val recipient: FulfillmentRecipient?
    get() = backingProto.recipient?.let(::FulfillmentRecipientAdapter)

  override val note: String?
    get() = backingProto.note

  override val completedAt: OffsetDateTime?
    get() = backingProto.completed_at?.let(OffsetDateTime::parse)

  override val canceledAt: OffsetDateTime?
    get() = backingProto.canceled_at?.let(OffsetDateTime::parse)

  override val cancelReason: String?
    get() = backingProto.cancel_reason

  override val rejectedAt: OffsetDateTime?
    get() = backingProto.rejected_at?.let(OffsetDateTime::parse)

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentDeliveryDetails = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentDeliveryDetailsAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
