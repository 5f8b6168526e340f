package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** The shipping part of a shipment fulfillment. */
interface FulfillmentShipmentDetails :
  OrdersSdkModel<com.squareup.orders.model.Order.FulfillmentShipmentDetails> {
  /** The carrier's tracking number; set once the shipment has a label. */
  val trackingNumber: String?

  /** When the shipment was placed. */
  val placedAt: OffsetDateTime?

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentShipmentDetails
}
