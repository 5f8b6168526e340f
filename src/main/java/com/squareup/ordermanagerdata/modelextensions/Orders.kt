/*
 * Derives display data for orders: which fulfillment leads, which dates to show, and which
 * subgroup an active order belongs to. The primary fulfillment is the one whose state ranks
 * earliest in the lifecycle under FULFILLMENT_COMPARATOR, and placedAtDate, closedAtDate and
 * shouldFulfillBy all read through it.
 */
package com.squareup.ordermanagerdata.modelextensions

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState
import com.squareup.sdk.orders.api.models.OrderGroup
import com.squareup.sdk.orders.api.models.Tender
import org.threeten.bp.OffsetDateTime

/**
 * Throws if the order has no fulfillments; on a tie in state rank the earlier list entry wins, so
 * [COMPLETED, PROPOSED] yields the PROPOSED one.
 */
public val Order.primaryFulfillment: Fulfillment
  get() = requireNotNull(fulfillments.minWithOrNull(FULFILLMENT_COMPARATOR))

public val Order.sortedFulfillments: List<Fulfillment>
  get() = fulfillments.sortedWith(FULFILLMENT_COMPARATOR)

/**
 * Falls back to placedAtDate only when both closedAt and updatedAt are null, and that path can
 * then throw through primaryFulfillment.
 */
public val Order.closedAtDate: OffsetDateTime?
  get() = closedAt ?: updatedAt ?: placedAtDate

public val Order.placedAtDate: OffsetDateTime?
  get() = primaryFulfillment.placedAt ?: createdAt

/**
 * Returns true if the order has tenders and every tender has been voided.
 */
public val Order.hasAllVoidPayments: Boolean
  get() = tenders.isNotEmpty() &&
    tenders.all { it.cardDetails?.status == Tender.CardDetails.Status.VOIDED }

/**
 * Returns the active subgroup for an active order, or null if the order is not active.
 */
public val Order.activeSubGroup: OrderGroup?
  get() {
    val group = group
    if (group != OrderGroup.ACTIVE) {
      return null
    }
    // A null display state reaches the else branch and throws.
    return when (val state = orderDisplayStateData?.state) {
      OrderDisplayState.NEW -> OrderGroup.NEW
      OrderDisplayState.IN_PROGRESS -> OrderGroup.IN_PROGRESS
      OrderDisplayState.READY -> OrderGroup.READY
      OrderDisplayState.AWAITING_PAYMENT, OrderDisplayState.COMPLETED, OrderDisplayState.OPEN,
      OrderDisplayState.STARTED -> OrderGroup.ACTIVE
      else -> error("Unexpected display state $state for active order")
    }
  }

/**
 * Null states rank 0 alongside PROPOSED; sortedWith is stable, so fulfillments with equal ranks
 * keep their list order.
 */
public val FULFILLMENT_COMPARATOR: Comparator<Fulfillment> = compareBy<Fulfillment> { it.state.order }

public val Order.group: OrderGroup?
  get() = orderGroups.firstOrNull()

public val Order.shouldFulfillBy: OffsetDateTime?
  get() = when (primaryFulfillment.type) {
    FulfillmentType.PICKUP -> primaryFulfillment.pickupDetails?.pickupAt
    FulfillmentType.SHIPMENT, FulfillmentType.DIGITAL, FulfillmentType.MANAGED_DELIVERY ->
      placedAtDate
    FulfillmentType.DELIVERY -> primaryFulfillment.deliveryDetails?.deliverAt
    else -> error("Unexpected fulfillment type ${primaryFulfillment.type}")
  }
