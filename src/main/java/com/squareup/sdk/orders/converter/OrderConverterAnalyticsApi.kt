package com.squareup.sdk.orders.converter

import com.squareup.protos.client.orders.CartToOrderValidationRequest
import com.squareup.protos.client.orders.CartToOrderValidationResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Reports a completed bill cart with the Order converted from it, for server-side validation. */
interface OrderConverterAnalyticsApi {
  @POST("/1.0/orders/cart-to-order-validation")
  fun cartToOrderValidation(
    @Body request: CartToOrderValidationRequest
  ): AcceptedResponse<CartToOrderValidationResponse>
}
