package com.squareup.sdk.orders.api.models

/** @suppress */
internal class LineItemAdapter(
  private val backingProto: com.squareup.orders.model.Order.LineItem
) : LineItem {
  override val uid: String?
    get() = backingProto.uid

  override fun toProto(): com.squareup.orders.model.Order.LineItem = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is LineItemAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
