package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** An order of the Orders SDK: a view over the order proto. */
interface Order : OrdersSdkModel<com.squareup.orders.model.Order> {
  override fun toProto(): com.squareup.orders.model.Order
}
