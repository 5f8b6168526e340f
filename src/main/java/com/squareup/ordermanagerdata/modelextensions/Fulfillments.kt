package com.squareup.ordermanagerdata.modelextensions

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentState
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType
import org.threeten.bp.OffsetDateTime

/**
 * Returns the order of this fulfillment state.  Order is determined by lifecycle of a fulfillment.
 * For a null fulfillment state, returns 0.
 */
public inline val FulfillmentState?.order: Int
  get() = when (this) {
    // A null state ranks with PROPOSED, so a fulfillment with no state sorts first, tied with
    // proposed ones.
    null,
    FulfillmentState.PROPOSED -> 0
    FulfillmentState.RESERVED -> 1
    FulfillmentState.PREPARED -> 2
    FulfillmentState.COMPLETED -> 3
    FulfillmentState.CANCELED -> 4
    FulfillmentState.FAILED -> 5
    // This placeholder state throws IllegalStateException instead of ranking, so sorting or taking
    // the minimum of fulfillments that include it fails.
    FulfillmentState.FULFILLMENT_STATE_DO_NOT_USE -> error("Should not receive unknown fulfillment state.")
  }

/**
 * Returns the date time on which this fulfillment was placed, or null if
 * this fulfillment type does not have an appropriate date.
 */
public val Fulfillment.placedAt: OffsetDateTime?
  get() = when (this.type) {
    // Each type reads from its own details object. If that object is missing, the result is null,
    // the same as for an unlisted type.
    FulfillmentType.DIGITAL -> this.digitalDetails?.placedAt
    FulfillmentType.PICKUP -> this.pickupDetails?.placedAt
    FulfillmentType.SHIPMENT -> this.shipmentDetails?.placedAt
    FulfillmentType.MANAGED_DELIVERY -> this.managedDeliveryDetails?.placedAt
    FulfillmentType.DELIVERY -> this.deliveryDetails?.placedAt
    else -> null
  }

/**
 * A curbside pickup can be modeled either as a [Fulfillment] with [FulfillmentPickupDetails]
 * populated with [FulfillmentPickupDetails.curbsidePickupDetails] field
 * **or** with [FulfillmentPickupDetails] with [FulfillmentPickupDetails.isCurbsidePickup] is true.
 *
 * @return true if this fulfillment is a curbside pickup, and false otherwise.
 */
public inline val Fulfillment.isCurbsidePickup: Boolean
  get() = pickupDetails?.isCurbsidePickup == true ||
    pickupDetails?.curbsidePickupDetails != null

/**
 * Reads the 'isDineIn' flag from the raw proto delivery details.
 */
public inline val Fulfillment.isDineIn: Boolean
  get() = toProto().delivery_details?.is_dine_in ?: false

/**
 * Returns true if this fulfillment state is 'completed'.
 */
public inline val Fulfillment.isCompleted: Boolean
  get() = state == FulfillmentState.COMPLETED

/**
 * Returns true if this fulfillment state is 'canceled'.
 */
public inline val Fulfillment.isCanceled: Boolean
  get() = state == FulfillmentState.CANCELED

/**
 * Returns true if this fulfillment state is 'failed'.
 */
public inline val Fulfillment.isFailed: Boolean
  get() = state == FulfillmentState.FAILED

/**
 * Returns true if this fulfillment state is 'canceled', 'failed' or 'completed'.
 */
public inline val Fulfillment.isFinished: Boolean
  get() = isCompleted || isCanceled || isFailed

/**
 * A null, proposed, reserved or prepared state counts as active.
 */
public inline val Fulfillment.isActive: Boolean
    get() = !isFinished
