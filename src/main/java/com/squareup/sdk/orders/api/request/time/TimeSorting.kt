/*
 * Pairs a sortable order time with a direction; each direction carries the search request's ASC or
 * DESC value.
 */
package com.squareup.sdk.orders.api.request.time

import com.squareup.protos.client.orders.SearchOrdersRequest

/** Sorts searched orders by [field], in [sortOrder]. */
data class TimeSorting(
  val field: OrderSortableTimeField,
  val sortOrder: SortOrder
) {
  enum class SortOrder(internal val protoOrder: SearchOrdersRequest.SortOrder) {
    ASCENDING(SearchOrdersRequest.SortOrder.ASC),
    DESCENDING(SearchOrdersRequest.SortOrder.DESC),
  }
}
