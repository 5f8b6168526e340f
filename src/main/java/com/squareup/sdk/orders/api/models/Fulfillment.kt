package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** How an order, or a part of it, reaches the buyer. */
interface Fulfillment : OrdersSdkModel<com.squareup.orders.model.Order.Fulfillment> {
  override fun toProto(): com.squareup.orders.model.Order.Fulfillment
}
