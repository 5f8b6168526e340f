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

  /** Whether the fulfillment covers every line item or only those its [entries] list. */
  val lineItemApplication: LineItemApplication?

  val entries: List<Entry>

  val locationId: String?

  /** The actions the orders service offers on this fulfillment, the first being the main one. */
  val availableActions: List<Action>

  val availableFulfillmentAPIActions: List<FulfillmentAPIAction>

  /** The courier's name on a managed delivery; null for other types or before one is assigned. */
  val courierDisplayName: String?

  /** This fulfillment with its shipment details replaced. */
  fun copy(shipmentDetails: FulfillmentShipmentDetails?): Fulfillment

  override fun toProto(): com.squareup.orders.model.Order.Fulfillment

  /** Which line items a fulfillment covers; one for each of the proto's values. */
  enum class LineItemApplication {
    UNKNOWN_APPLICATION,
    ALL,
    ENTRY_LIST,
  }

  /** A line item, and how much of it, that an ENTRY_LIST fulfillment covers. */
  interface Entry {
    val uid: String?

    val lineItemUid: String?

    val quantity: String?
  }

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
