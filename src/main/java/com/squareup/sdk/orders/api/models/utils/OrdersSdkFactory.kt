package com.squareup.sdk.orders.api.models.utils

/** Builds the model [M] over an order proto [P]. */
interface OrdersSdkFactory<M : OrdersSdkModel<P>, P> {
  fun createFromProto(proto: P): M
}
