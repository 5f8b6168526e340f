package com.squareup.sdk.orders.api.models.utils

/** A model of the Orders SDK: a view over the order proto [P] that can hand that proto back. */
interface OrdersSdkModel<P> {
  fun toProto(): P
}
