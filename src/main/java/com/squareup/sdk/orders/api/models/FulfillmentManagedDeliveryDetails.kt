package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** The part of a fulfillment a courier service delivers. */
interface FulfillmentManagedDeliveryDetails :
  OrdersSdkModel<com.squareup.orders.model.Order.FulfillmentManagedDeliveryDetails> {
  /** When the order was placed. */
  val placedAt: OffsetDateTime?

  val note: String?

  /** When the courier comes for the order. */
  val pickupAt: OffsetDateTime?

  val pickedUpAt: OffsetDateTime?

  /** The name of the courier the service assigned; null until it has. */
  val courierName: String?

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentManagedDeliveryDetails
}
