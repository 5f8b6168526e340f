package com.squareup.sdk.orders.api.request

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.OrderGroup
import com.squareup.sdk.orders.api.request.time.TimeFilter

/**
 * Narrows an orders search. An empty list does not filter on its field; a non-empty one keeps the
 * orders matching one of its values.
 */
data class OrderFilters(
  val groups: List<OrderGroup> = emptyList(),
  val fulfillmentTypes: List<Fulfillment.FulfillmentType> = emptyList(),
  val sourceNames: List<String> = emptyList(),
  val referenceIds: List<String> = emptyList(),
  val timeFilter: TimeFilter? = null
)
