package com.squareup.ui.orderhub.overview

import androidx.annotation.StringRes
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.SearchQuery
import com.squareup.ordermanagerdata.modelextensions.isCurbsidePickup
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderGroup
import org.threeten.bp.ZonedDateTime

/**
 * Curbside and dine-in get a fixed ACTIVE group and fulfillment type plus a predicate from
 * SearchQuery; any other filter goes through the generic branch.
 */
fun Filter.getSearchQuery(
  searchTerm: String,
  searchRangeMillis: Long,
  searchTime: ZonedDateTime
): SearchQuery {
  return when (this) {
    is Filter.Curbside -> SearchQuery(
        searchTerm,
        searchRangeMillis,
        searchTime,
        OrderGroup.ACTIVE,
        Fulfillment.FulfillmentType.PICKUP,
        null,
        SearchQuery.curbsideFilter
    )
    is Filter.DineIn -> SearchQuery(
        searchTerm,
        searchRangeMillis,
        searchTime,
        OrderGroup.ACTIVE,
        Fulfillment.FulfillmentType.DELIVERY,
        null,
        SearchQuery.dineInFilter
    )
    // Status, type and source filters each narrow only their own dimension.
    else -> SearchQuery(
        searchTerm,
        searchRangeMillis,
        searchTime,
        (this as? Filter.Status)?.orderGroup ?: OrderGroup.ACTIVE,
        (this as? Filter.Type)?.type,
        (this as? Filter.Source)?.source
    )
  }
}

/**
 * Returns true if this [Filter] represents [OrderGroup.ACTIVE].
 */
fun Filter.isActive(): Boolean {
  // Curbside and DineIn return false here even though their queries also search ACTIVE.
  return this is Filter.Status && orderGroup == OrderGroup.ACTIVE
}

/**
 * Returns true if this [Filter] represents [OrderGroup.COMPLETED].
 */
fun Filter.isCompletedFilter(): Boolean {
  return this is Filter.Status && orderGroup == OrderGroup.COMPLETED
}

val Order.typeFilter: Filter
  get() {
    // Curbside and dine-in are tested first, so those orders map to their own filters and never to
    // a plain Type filter.
    return when {
      primaryFulfillment.isCurbsidePickup() -> Filter.Curbside
      primaryFulfillment.isDineIn() -> Filter.DineIn
      else -> Filter.Type(primaryFulfillment.type!!)
    }
  }

val Order.sourceFilter: Filter.Source
  get() = Filter.Source(source)

@StringRes
private fun getNameRes(
  type: Fulfillment.FulfillmentType
): Int = when (type) {
  Fulfillment.FulfillmentType.CUSTOM -> R.string.orderhub_order_filter_value_type_custom
  Fulfillment.FulfillmentType.DIGITAL -> R.string.orderhub_order_filter_value_type_digital
  Fulfillment.FulfillmentType.DELIVERY -> R.string.orderhub_order_filter_value_type_delivery
  Fulfillment.FulfillmentType.MANAGED_DELIVERY -> R.string.orderhub_order_filter_value_type_managed_delivery
  Fulfillment.FulfillmentType.PICKUP -> R.string.orderhub_order_filter_value_type_pickup
  Fulfillment.FulfillmentType.SHIPMENT -> R.string.orderhub_order_filter_value_type_shipment
  // This sentinel has no display name and is rejected, not mapped.
  Fulfillment.FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE ->
    throw IllegalStateException("unsupported fulfillment type $type")
}

@StringRes
private fun getNameRes(order: OrderGroup): Int {
  return when (order) {
    OrderGroup.ACTIVE -> R.string.orderhub_order_filter_value_status_active
    OrderGroup.ARRIVED -> R.string.orderhub_order_filter_value_status_arrived
    OrderGroup.COMPLETED -> R.string.orderhub_order_filter_value_status_completed
    OrderGroup.IN_PROGRESS -> R.string.orderhub_order_filter_value_status_in_progress
    OrderGroup.NEW -> R.string.orderhub_order_filter_value_status_new
    OrderGroup.READY -> R.string.orderhub_order_filter_value_status_ready
    OrderGroup.UPCOMING -> R.string.orderhub_order_filter_value_status_upcoming
    else -> throw IllegalStateException("Unexpected order group $order")
  }
}

@StringRes
internal fun getShortNameRes(order: OrderGroup): Int {
  // Every group currently maps to the same string as the long form.
  return when (order) {
    OrderGroup.ACTIVE -> R.string.orderhub_order_filter_value_status_active
    OrderGroup.ARRIVED -> R.string.orderhub_order_filter_value_status_arrived
    OrderGroup.COMPLETED -> R.string.orderhub_order_filter_value_status_completed
    OrderGroup.IN_PROGRESS -> R.string.orderhub_order_filter_value_status_in_progress
    OrderGroup.NEW -> R.string.orderhub_order_filter_value_status_new
    OrderGroup.READY -> R.string.orderhub_order_filter_value_status_ready
    OrderGroup.UPCOMING -> R.string.orderhub_order_filter_value_status_upcoming
    else -> throw IllegalStateException("Unexpected order group $order")
  }
}
