package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/** The part of a fulfillment the seller delivers. */
interface FulfillmentDeliveryDetails :
  OrdersSdkModel<com.squareup.orders.model.Order.FulfillmentDeliveryDetails> {
  /** When the order was placed. */
  val placedAt: OffsetDateTime?

  /** When the order is to reach the buyer. */
  val deliverAt: OffsetDateTime?

  /** How long the delivery window after [deliverAt] lasts; null when the order gives none. */
  val deliveryWindowDuration: Duration?

  val recipient: FulfillmentRecipient?

  val note: String?

  val completedAt: OffsetDateTime?

  val canceledAt: OffsetDateTime?

  val cancelReason: String?

  val rejectedAt: OffsetDateTime?

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentDeliveryDetails
}
