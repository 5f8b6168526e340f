package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** Where an order came from. */
interface Source : OrdersSdkModel<com.squareup.orders.model.Order.Source> {
  /** The name of the application or channel that made the order. */
  val name: String?

  /** The id of the application that made the order. */
  val applicationId: String?

  override fun toProto(): com.squareup.orders.model.Order.Source
}
