package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** How an order, or a part of it, reaches the buyer. */
interface Fulfillment : OrdersSdkModel<com.squareup.orders.model.Order.Fulfillment> {
  val uid: String?

  val type: FulfillmentType?

  val state: FulfillmentState?

  val pickupDetails: FulfillmentPickupDetails?

  val shipmentDetails: FulfillmentShipmentDetails?

  val digitalDetails: FulfillmentDigitalDetails?

  val managedDeliveryDetails: FulfillmentManagedDeliveryDetails?

  val deliveryDetails: FulfillmentDeliveryDetails?

  override fun toProto(): com.squareup.orders.model.Order.Fulfillment

  /** How the fulfillment reaches the buyer; one for each of the proto's types. */
  enum class FulfillmentType {
    FULFILLMENT_TYPE_DO_NOT_USE,
    CUSTOM,
    PICKUP,
    MANAGED_DELIVERY,
    SHIPMENT,
    DIGITAL,
    DELIVERY,
  }

  /** Where the fulfillment is in its life; one for each of the proto's states. */
  enum class FulfillmentState {
    FULFILLMENT_STATE_DO_NOT_USE,
    PROPOSED,
    RESERVED,
    PREPARED,
    COMPLETED,
    CANCELED,
    FAILED,
  }
}
