/*
 * Shows a quantity unit proto as the SDK's QuantityUnit, reading precision from the proto on each
 * access; toProto returns that proto and equality follows it.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class QuantityUnitAdapter(
  private val backingProto: com.squareup.orders.model.Order.QuantityUnit
) : QuantityUnit {
  override val precision: Int?
    get() = backingProto.precision

  override fun toProto(): com.squareup.orders.model.Order.QuantityUnit = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is QuantityUnitAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
