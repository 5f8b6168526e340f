package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** The pickup part of a pickup fulfillment. */
interface FulfillmentPickupDetails :
  OrdersSdkModel<com.squareup.orders.model.Order.FulfillmentPickupDetails> {
  /** When the order was placed. */
  val placedAt: OffsetDateTime?

  /** When the buyer comes for the order. */
  val pickupAt: OffsetDateTime?

  /** True when the buyer picks the order up at the curb. */
  val isCurbsidePickup: Boolean?

  /** What the buyer told of the curbside pickup; null when it isn't one. */
  val curbsidePickupDetails: CurbsidePickupDetails?

  val recipient: FulfillmentRecipient?

  val note: String?

  val rejectedAt: OffsetDateTime?

  val pickedUpAt: OffsetDateTime?

  val canceledAt: OffsetDateTime?

  val cancelReason: String?

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentPickupDetails

  /** What the buyer told of their car, and when they arrived. */
  interface CurbsidePickupDetails {
    val curbsideDetails: String?

    val buyerArrivedAt: OffsetDateTime?
  }
}
