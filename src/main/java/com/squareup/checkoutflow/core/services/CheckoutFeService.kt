package com.squareup.checkoutflow.core.services

import com.squareup.checkoutfe.CancelCheckoutRequest
import com.squareup.checkoutfe.CancelCheckoutResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The checkout front end's endpoints used by the payment flow. */
interface CheckoutFeService {
  /** Cancels a checkout; the response's errors are empty when it was canceled. */
  @POST("/v1/checkout-fe/cancel-checkout")
  fun cancelCheckout(@Body request: CancelCheckoutRequest): StatusResponse<CancelCheckoutResponse>
}
