package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import com.squareup.sdk.orders.api.models.utils.Unique

/** One line of an order. */
interface LineItem : OrdersSdkModel<com.squareup.orders.model.Order.LineItem> {
  /** Identifies the line within its order. */
  @Unique
  val uid: String?

  /** The line's own name; null for a custom amount without one. */
  val name: String?

  /** What the line sells; null when the proto names no type. */
  val type: Type?

  /** The quantity, as a decimal string. */
  val quantity: String?

  /** The unit the quantity is counted in; null when the item isn't sold by a unit. */
  val quantityUnit: QuantityUnit?

  val note: String?

  /** The catalog variation the line sells. */
  val catalogObjectId: String?

  val catalogItemId: String?

  val catalogCategoryId: String?

  val variationName: String?

  val sku: String?

  /** The price of one unit, before modifiers. */
  val basePriceMoney: Money?

  val totalMoney: Money?

  val modifiers: List<Modifier>

  /** How many variations the line's catalog item has; null when unknown. */
  val catalogItemVariationCount: Int?

  /** The taxes that apply to this line item. */
  val appliedTaxes: List<AppliedTax>
    get() = toProto().applied_taxes.map(::AppliedTaxAdapter)

  /** This line item with its quantity replaced. */
  fun copy(quantity: String? = this.quantity): LineItem

  override fun toProto(): com.squareup.orders.model.Order.LineItem

  /** What a line sells; one for each of the proto's item types. */
  enum class Type(val protoEnum: com.squareup.orders.model.Order.LineItem.ItemType) {
    DO_NOT_USE(com.squareup.orders.model.Order.LineItem.ItemType.DO_NOT_USE),
    ITEM(com.squareup.orders.model.Order.LineItem.ItemType.ITEM),
    CUSTOM_AMOUNT(com.squareup.orders.model.Order.LineItem.ItemType.CUSTOM_AMOUNT),
    GIFT_CARD(com.squareup.orders.model.Order.LineItem.ItemType.GIFT_CARD),
  }
}
