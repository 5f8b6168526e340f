package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** The state the order hub shows for an order. */
interface OrderDisplayStateData :
  OrdersSdkModel<com.squareup.orders.model.Order.OrderDisplayStateData> {
  val state: OrderDisplayState?

  override fun toProto(): com.squareup.orders.model.Order.OrderDisplayStateData

  /** One for each of the proto's display states. */
  enum class OrderDisplayState {
    DO_NOT_USE,
    NEW,
    IN_PROGRESS,
    READY,
    AWAITING_PAYMENT,
    COMPLETED,
    OPEN,
    STARTED,
    UPCOMING,
    CANCELED,
    CLOSED,
    FAILED,
    REJECTED,
  }
}
