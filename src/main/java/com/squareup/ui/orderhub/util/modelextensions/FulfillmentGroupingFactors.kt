package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.sdk.orders.api.models.Address
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.FulfillmentRecipient
import org.threeten.bp.OffsetDateTime

/**
 * Holds a statically typed set of properties of a fulfillment object, which is suitable for using
 * in a [groupBy].
 */
internal data class FulfillmentGroupingFactors(
  val lineItemApplication: Fulfillment.LineItemApplication?,
  val type: Fulfillment.FulfillmentType?,
  val state: Fulfillment.FulfillmentState?,
  val locationId: String?,
  val customerId: String?,
  val displayName: String?,
  val emailAddress: String?,
  val phoneNumber: String?,
  val address: Address?,
  val pickupDetailsPickupAt: OffsetDateTime?,
  val pickupAt: OffsetDateTime?,
  val canceledAt: OffsetDateTime?,
  val cancelReason: String?,
  val isCurbsidePickup: Boolean?,
  val curbsideDetails: String?,
  val shipmentRecipient: FulfillmentRecipient?,
  val trackingInfo: TrackingInfo?,
  val expectedShippedAt: OffsetDateTime?,
  val shippedAt: OffsetDateTime?,
  val deliveryRecipient: FulfillmentRecipient?,
  val deliverAt: OffsetDateTime?,
  val isDineIn: Boolean,
  val tableNumber: String?,
  val digitalDetailsRecipient: FulfillmentRecipient?,
  val digitalDetailsCompletedAt: OffsetDateTime?,
  val managedDeliveryPickupAt: OffsetDateTime?,
  val managedDeliveryPickedUpAt: OffsetDateTime?
)
