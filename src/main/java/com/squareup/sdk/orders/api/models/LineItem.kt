package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import com.squareup.sdk.orders.api.models.utils.Unique

/** One line of an order. */
interface LineItem : OrdersSdkModel<com.squareup.orders.model.Order.LineItem> {
  /** Identifies the line within its order. */
  @Unique
  val uid: String?

  override fun toProto(): com.squareup.orders.model.Order.LineItem
}
