package com.squareup.sdk.orders.remote.reponses

import com.squareup.protos.client.orders.GetOrderResponse
import com.squareup.server.StandardResponse

/** Wraps the answer of the orders service's GetOrder call. */
class GetOrderSdkResponse(
  factory: StandardResponse.Factory<GetOrderResponse>
) : StandardResponse<GetOrderResponse>(factory) {
  /**
   * Accepted unless the status says the request failed; a rejected status may carry the orders
   * error.
   */
  override fun isSuccessful(response: GetOrderResponse): Boolean = response.status?.success != false
}
