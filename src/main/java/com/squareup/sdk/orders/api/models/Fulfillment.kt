package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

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
    get() = toProto().line_item_application?.let { LineItemApplication.valueOf(it.name) }

  val entries: List<Entry>
    get() = toProto().entries.map { entry ->
      object : Entry {
        override val uid: String? = entry.uid
        override val lineItemUid: String? = entry.line_item_uid
        override val quantity: String? = entry.quantity
      }
    }

  val locationId: String?
    get() = toProto().location_id

  /** The actions the orders service offers on this fulfillment, the first being the main one. */
  val availableActions: List<Action>
    get() = toProto().available_actions.map(::ActionAdapter)

  val availableFulfillmentAPIActions: List<FulfillmentAPIAction>
    get() = toProto().available_fulfillment_api_actions.map(::FulfillmentAPIActionAdapter)

  /** The courier's name on a managed delivery; null for other types or before one is assigned. */
  val courierDisplayName: String?
    get() = if (type == FulfillmentType.MANAGED_DELIVERY) {
      toProto().managed_delivery_details?.courier_name
    } else null

  /**
   * The end of the window in which a pickup may be collected: pickup_at plus the pickup window
   * duration. Null for other types or when either is missing.
   */
  val fulfillmentWindowEndsAt: OffsetDateTime?
    get() = toProto().pickup_details?.takeIf { type == FulfillmentType.PICKUP }?.let { details ->
      val start = details.pickup_at ?: return@let null
      val duration = details.pickup_window_duration ?: return@let null
      OffsetDateTime.parse(start).plus(Duration.parse(duration))
    }

  /** This fulfillment with its shipment details replaced. */
  fun copy(shipmentDetails: FulfillmentShipmentDetails?): Fulfillment =
    FulfillmentAdapter(toProto().newBuilder().shipment_details(shipmentDetails?.toProto()).build())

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
