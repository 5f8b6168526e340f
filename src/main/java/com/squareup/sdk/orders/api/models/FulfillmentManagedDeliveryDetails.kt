package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** The part of a fulfillment a courier service delivers. */
interface FulfillmentManagedDeliveryDetails :
  OrdersSdkModel<com.squareup.orders.model.Order.FulfillmentManagedDeliveryDetails> {
  /** When the order was placed. */
  val placedAt: OffsetDateTime?

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentManagedDeliveryDetails
}
