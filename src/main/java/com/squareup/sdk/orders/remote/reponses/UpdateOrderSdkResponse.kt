package com.squareup.sdk.orders.remote.reponses

import com.squareup.protos.client.orders.UpdateOrderResponse
import com.squareup.server.StandardResponse

/** Wraps the answer of the orders service's UpdateOrder call. */
class UpdateOrderSdkResponse(
  factory: StandardResponse.Factory<UpdateOrderResponse>
) : StandardResponse<UpdateOrderResponse>(factory) {
  /**
   * Accepted unless the status says the request failed; a rejected status may carry the orders
   * error.
   */
  override fun isSuccessful(response: UpdateOrderResponse): Boolean = response.status?.success != false
}
