package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** A change a seller can make to a fulfillment through the fulfillment API. */
interface FulfillmentAPIAction : OrdersSdkModel<com.squareup.protos.client.orders.FulfillmentAPIAction> {
  val type: Type?

  override fun toProto(): com.squareup.protos.client.orders.FulfillmentAPIAction

  /** One for each of the proto's types. */
  enum class Type {
    UNKNOWN,
    UPDATE_ORDER_RECIPIENT,
  }
}
