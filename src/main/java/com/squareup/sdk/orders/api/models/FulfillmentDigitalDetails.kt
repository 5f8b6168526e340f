package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** The digital part of a digital fulfillment. */
interface FulfillmentDigitalDetails :
  OrdersSdkModel<com.squareup.orders.model.Order.FulfillmentDigitalDetails> {
  /** When the order was placed. */
  val placedAt: OffsetDateTime?

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentDigitalDetails
}
