package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** The shipping part of a shipment fulfillment. */
interface FulfillmentShipmentDetails :
  OrdersSdkModel<com.squareup.orders.model.Order.FulfillmentShipmentDetails> {
  /** The carrier's tracking number; set once the shipment has a label. */
  val trackingNumber: String?

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentShipmentDetails
}
