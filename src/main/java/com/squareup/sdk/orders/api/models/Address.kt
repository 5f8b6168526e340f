package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** A postal address of an order's recipient. */
interface Address : OrdersSdkModel<com.squareup.protos.connect.v2.resources.Address> {
  override fun toProto(): com.squareup.protos.connect.v2.resources.Address
}
