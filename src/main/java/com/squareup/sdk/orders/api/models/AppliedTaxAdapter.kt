/*
 * Wraps an AppliedTax proto; toProto returns that same instance, and equality and hashing follow
 * the proto, so equal protos give equal adapters.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class AppliedTaxAdapter(
  private val backingProto: com.squareup.orders.model.Order.LineItem.AppliedTax
) : AppliedTax {
  override fun toProto(): com.squareup.orders.model.Order.LineItem.AppliedTax = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is AppliedTaxAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
