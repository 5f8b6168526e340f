package com.squareup.sdk.orders.remote.reponses

import com.squareup.protos.client.orders.CreateOrderResponse
import com.squareup.server.StandardResponse

/** Wraps the answer of the orders service's CreateOrder call. */
class CreateOrderSdkResponse(
  factory: StandardResponse.Factory<CreateOrderResponse>
) : StandardResponse<CreateOrderResponse>(factory) {
  /** The response carries no status: every 2xx answer counts as accepted. */
  override fun isSuccessful(response: CreateOrderResponse): Boolean = true
}
