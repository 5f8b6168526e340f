package com.squareup.sdk.orders.api.request

/** At most [pageSize] orders a page, starting after [cursor] (from the first order when null). */
data class PagingPolicy(
  val pageSize: Int,
  val cursor: String? = null
)
