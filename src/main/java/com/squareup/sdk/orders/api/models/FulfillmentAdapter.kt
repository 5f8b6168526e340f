/*
 * Wraps a Fulfillment proto and builds each SDK view from it on every access. Type and state map
 * across by enum name, and each details block is wrapped in its own adapter. The interface's
 * default members, such as entries, availableActions and copy, read the proto through toProto.
 * Equality and hashing follow the proto.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class FulfillmentAdapter(
  private val backingProto: com.squareup.orders.model.Order.Fulfillment
) : Fulfillment {
  override val uid: String?
    get() = backingProto.uid

  /**
   * valueOf throws IllegalArgumentException if the proto holds a type name missing from
   * FulfillmentType; an unset type gives null.
   */
  override val type: Fulfillment.FulfillmentType?
    get() = backingProto.type?.let { Fulfillment.FulfillmentType.valueOf(it.name) }

  override val state: Fulfillment.FulfillmentState?
    get() = backingProto.state?.let { Fulfillment.FulfillmentState.valueOf(it.name) }

  /**
   * A new adapter is made on each read; the adapters compare by proto, so two reads are still
   * equal.
   */
  override val pickupDetails: FulfillmentPickupDetails?
    get() = backingProto.pickup_details?.let(::FulfillmentPickupDetailsAdapter)

  override val shipmentDetails: FulfillmentShipmentDetails?
    get() = backingProto.shipment_details?.let(::FulfillmentShipmentDetailsAdapter)

  override val digitalDetails: FulfillmentDigitalDetails?
    get() = backingProto.digital_details?.let(::FulfillmentDigitalDetailsAdapter)

  override val managedDeliveryDetails: FulfillmentManagedDeliveryDetails?
    get() = backingProto.managed_delivery_details?.let(::FulfillmentManagedDeliveryDetailsAdapter)

  override val deliveryDetails: FulfillmentDeliveryDetails?
    get() = backingProto.delivery_details?.let(::FulfillmentDeliveryDetailsAdapter)

  /**
   * Returns the wrapped instance itself, which copy rebuilds into a new proto rather than
   * changing.
   */
  override fun toProto(): com.squareup.orders.model.Order.Fulfillment = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
