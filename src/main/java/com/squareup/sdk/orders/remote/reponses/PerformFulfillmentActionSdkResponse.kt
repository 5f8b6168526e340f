package com.squareup.sdk.orders.remote.reponses

import com.squareup.protos.client.orders.PerformFulfillmentActionResponse
import com.squareup.server.StandardResponse

/** Wraps the answer of the orders service's PerformFulfillmentAction call. */
class PerformFulfillmentActionSdkResponse(
  factory: StandardResponse.Factory<PerformFulfillmentActionResponse>
) : StandardResponse<PerformFulfillmentActionResponse>(factory) {
  /**
   * Accepted unless the status says the request failed; a rejected status may carry the orders
   * error.
   */
  override fun isSuccessful(response: PerformFulfillmentActionResponse): Boolean = response.status?.success != false
}
