package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** The part of an order's tax that applies to one line item or service charge. */
interface AppliedTax : OrdersSdkModel<com.squareup.orders.model.Order.LineItem.AppliedTax> {
  override fun toProto(): com.squareup.orders.model.Order.LineItem.AppliedTax
}
