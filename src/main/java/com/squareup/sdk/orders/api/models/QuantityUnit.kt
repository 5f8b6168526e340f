package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** The unit a line item's quantity is counted in. */
interface QuantityUnit : OrdersSdkModel<com.squareup.orders.model.Order.QuantityUnit> {
  /** The number of decimal places the quantity keeps. */
  val precision: Int?

  override fun toProto(): com.squareup.orders.model.Order.QuantityUnit
}
