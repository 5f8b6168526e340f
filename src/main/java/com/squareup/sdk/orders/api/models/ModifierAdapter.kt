/*
 * Shows a line item modifier proto as the SDK's Modifier; each getter reads the wrapped proto on
 * every access, and money fields are wrapped anew in MoneyAdapter each time.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class ModifierAdapter(
  private val backingProto: com.squareup.orders.model.Order.LineItem.Modifier
) : Modifier {
  override val uid: String?
    get() = backingProto.uid
  override val catalogObjectId: String?
    get() = backingProto.catalog_object_id
  override val name: String?
    get() = backingProto.name
  override val basePriceMoney: Money?
    get() = backingProto.base_price_money?.let(::MoneyAdapter)
  override val totalPriceMoney: Money?
    get() = backingProto.total_price_money?.let(::MoneyAdapter)

  override fun toProto(): com.squareup.orders.model.Order.LineItem.Modifier = backingProto

  override fun toString() = "Orders SDK $backingProto"

  /**
   * Only another ModifierAdapter over an equal proto is equal, and hashCode follows the proto too.
   */
  override fun equals(other: Any?): Boolean =
    other is ModifierAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
