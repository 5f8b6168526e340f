package com.squareup.sdk.orders.remote.reponses

import com.squareup.protos.client.orders.SearchOrdersResponse
import com.squareup.server.StandardResponse

/** Wraps the answer of the orders service's SearchOrders call. */
class SearchOrdersSdkResponse(
  factory: StandardResponse.Factory<SearchOrdersResponse>
) : StandardResponse<SearchOrdersResponse>(factory) {
  /**
   * Accepted unless the status says the request failed; a rejected status may carry the orders
   * error.
   */
  override fun isSuccessful(response: SearchOrdersResponse): Boolean = response.status?.success != false
}
