package com.squareup.checkoutflow.core.services

import com.squareup.checkoutfe.CancelCheckoutRequest
import com.squareup.checkoutfe.CancelCheckoutResponse
import com.squareup.checkoutfe.CheckoutRequest
import com.squareup.checkoutfe.CheckoutResponse
import com.squareup.checkoutfe.CompleteCheckoutRequest
import com.squareup.checkoutfe.CompleteCheckoutResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.server.StandardResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The checkout front end's endpoints used by the payment flow. */
interface CheckoutFeService {
  /** Cancels a checkout; the response's errors are empty when it was canceled. */
  @POST("/v1/checkout-fe/cancel-checkout")
  fun cancelCheckout(@Body request: CancelCheckoutRequest): StatusResponse<CancelCheckoutResponse>

  /** Creates the payment, and the order when it has no id yet. */
  @POST("/v1/checkout-fe/checkout")
  fun checkout(@Body request: CheckoutRequest): CheckoutFeResponse<CheckoutResponse>

  /** Completes an order's payments. */
  @POST("/v1/checkout-fe/complete-checkout")
  fun completeCheckout(
    @Body request: CompleteCheckoutRequest
  ): CheckoutFeResponse<CompleteCheckoutResponse>

  /** Accepted when the response carries no errors. */
  class CheckoutFeResponse<T : Any>(
    factory: StandardResponse.Factory<T>
  ) : StandardResponse<T>(factory) {
    override fun isSuccessful(response: T): Boolean = errors(response).isEmpty()

    private fun errors(response: T): List<Error> = when (response) {
      is CheckoutResponse -> response.errors
      is CompleteCheckoutResponse -> response.errors
      else -> throw IllegalArgumentException("Not a checkout front end response: $response")
    }
  }
}
