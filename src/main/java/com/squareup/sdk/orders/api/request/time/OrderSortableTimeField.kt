package com.squareup.sdk.orders.api.request.time

import com.squareup.protos.client.orders.SearchOrdersRequest

/** An order time that searches can filter and sort by. */
enum class OrderSortableTimeField(internal val protoField: SearchOrdersRequest.TimeField) {
  CREATED_AT(SearchOrdersRequest.TimeField.CREATED_AT),
  UPDATED_AT(SearchOrdersRequest.TimeField.UPDATED_AT),
  CLOSED_AT(SearchOrdersRequest.TimeField.CLOSED_AT),
}
