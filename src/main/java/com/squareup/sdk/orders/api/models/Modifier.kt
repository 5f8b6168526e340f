package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import com.squareup.sdk.orders.api.models.utils.Unique

/** A modifier applied to a line item. */
interface Modifier : OrdersSdkModel<com.squareup.orders.model.Order.LineItem.Modifier> {
  @Unique
  val uid: String?

  val catalogObjectId: String?

  val name: String?

  /** The price of the modifier for one unit of its line item. */
  val basePriceMoney: Money?

  /** The modifier's price over its line item's whole quantity. */
  val totalPriceMoney: Money?

  override fun toProto(): com.squareup.orders.model.Order.LineItem.Modifier
}
