package com.squareup.sdk.orders.api.models

import org.threeten.bp.OffsetDateTime

/** @suppress */
internal class FulfillmentManagedDeliveryDetailsAdapter(
  private val backingProto: com.squareup.orders.model.Order.FulfillmentManagedDeliveryDetails
) : FulfillmentManagedDeliveryDetails {
  override val placedAt: OffsetDateTime?
    get() = backingProto.placed_at?.let(OffsetDateTime::parse)

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentManagedDeliveryDetails = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentManagedDeliveryDetailsAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
