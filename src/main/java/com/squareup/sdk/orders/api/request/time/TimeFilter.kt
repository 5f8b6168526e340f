package com.squareup.sdk.orders.api.request.time

/**
 * Keeps the orders whose [field] lies from [startAt] (inclusive) to [endAt] (exclusive), both RFC
 * 3339 times; a null bound leaves that side open.
 */
data class TimeFilter(
  val field: OrderSortableTimeField,
  val startAt: String? = null,
  val endAt: String? = null
)
