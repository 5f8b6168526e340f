package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** The digital part of a digital fulfillment. */
interface FulfillmentDigitalDetails :
  OrdersSdkModel<com.squareup.orders.model.Order.FulfillmentDigitalDetails> {
  /** When the order was placed. */
  val placedAt: OffsetDateTime?

  val recipient: FulfillmentRecipient?

  val completedAt: OffsetDateTime?

  val canceledAt: OffsetDateTime?

  val cancelReason: String?

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentDigitalDetails
}
