package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** An action a seller can take on a fulfillment, as the orders service offers it. */
interface Action : OrdersSdkModel<com.squareup.protos.client.orders.Action> {
  val type: Type?

  /** True when the action can be taken on some line items of the fulfillment only. */
  val canApplyToLineItems: Boolean

  override fun toProto(): com.squareup.protos.client.orders.Action

  /** One for each of the proto's types. */
  enum class Type {
    UNKNOWN,
    ACCEPT,
    CANCEL,
    COMPLETE,
    MARK_IN_PROGRESS,
    MARK_READY,
    MARK_PICKED_UP,
    MARK_SHIPPED,
    MARK_DELIVERED,
    BUY_SHIPPING_LABEL,
    CANCEL_WITH_AUTHORIZED_PAYMENT,
    ;

    /** The proto's type of the same name. */
    val protoEnum: com.squareup.protos.client.orders.Action.Type
      get() = com.squareup.protos.client.orders.Action.Type.valueOf(name)
  }
}
