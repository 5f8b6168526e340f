/*
 * Shows an order proto's line item as the SDK's LineItem: each getter reads the wrapped proto
 * afresh, wrapping nested messages in new adapters, and copy builds a new adapter over a changed
 * proto rather than changing this one.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class LineItemAdapter(
  private val backingProto: com.squareup.orders.model.Order.LineItem
) : LineItem {
  override val uid: String?
    get() = backingProto.uid
  override val name: String?
    get() = backingProto.name
  /**
   * Finds the Type whose protoEnum equals the proto's item type, so ItemType.GIFT_CARD gives
   * GIFT_CARD; first throws NoSuchElementException if no entry matches.
   */
  override val type: LineItem.Type?
    get() = backingProto.item_type?.let { itemType ->
      LineItem.Type.values().first { it.protoEnum == itemType }
    }
  override val quantity: String?
    get() = backingProto.quantity
  override val quantityUnit: QuantityUnit?
    get() = backingProto.quantity_unit?.let(::QuantityUnitAdapter)
  override val note: String?
    get() = backingProto.note
  override val catalogObjectId: String?
    get() = backingProto.catalog_object_id
  override val catalogItemId: String?
    get() = backingProto.catalog_item_id
  override val catalogCategoryId: String?
    get() = backingProto.catalog_category_id
  override val variationName: String?
    get() = backingProto.variation_name
  override val sku: String?
    get() = backingProto.sku
  override val basePriceMoney: Money?
    get() = backingProto.base_price_money?.let(::MoneyAdapter)
  override val totalMoney: Money?
    get() = backingProto.total_money?.let(::MoneyAdapter)
  /**
   * Maps each modifier proto in order; an empty proto list gives an empty list.
   */
  override val modifiers: List<Modifier>
    get() = backingProto.modifiers.map(::ModifierAdapter)
  override val catalogItemVariationCount: Int?
    get() = backingProto.catalog_item_variation_count

  /**
   * Keeps every other field, so copy(quantity = "3") gives a proto identical but for its quantity,
   * and null clears the quantity.
   */
  override fun copy(quantity: String?): LineItem =
    LineItemAdapter(backingProto.newBuilder().quantity(quantity).build())

  override fun toProto(): com.squareup.orders.model.Order.LineItem = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is LineItemAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
