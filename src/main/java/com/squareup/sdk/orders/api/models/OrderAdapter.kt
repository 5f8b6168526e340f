package com.squareup.sdk.orders.api.models

/** @suppress */
internal class OrderAdapter(
  private val backingProto: com.squareup.orders.model.Order,
  /** The proto as the order was loaded, which an update is diffed against. */
  val originalProto: com.squareup.orders.model.Order = backingProto
) : Order {
  override fun toProto(): com.squareup.orders.model.Order = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is OrderAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
