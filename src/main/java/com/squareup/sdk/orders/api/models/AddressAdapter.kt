/*
 * Wraps an Address proto; toProto returns that same instance, and two adapters are equal only when
 * their protos are equal.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class AddressAdapter(
  private val backingProto: com.squareup.protos.connect.v2.resources.Address
) : Address {
  override fun toProto(): com.squareup.protos.connect.v2.resources.Address = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is AddressAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
