package com.squareup.sdk.orders.api.models

/** @suppress */
internal class FulfillmentAdapter(
  private val backingProto: com.squareup.orders.model.Order.Fulfillment
) : Fulfillment {
  override fun toProto(): com.squareup.orders.model.Order.Fulfillment = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
