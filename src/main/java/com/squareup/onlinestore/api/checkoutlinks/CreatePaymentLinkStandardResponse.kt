package com.squareup.onlinestore.api.checkoutlinks

import com.squareup.protos.connect.v2.online_checkout.service.CreatePaymentLinkResponse
import com.squareup.server.StandardResponse

/**
 * Custom RequestObject to wrap a response that doesn't necessarily have a failure message.
 */
class CreatePaymentLinkStandardResponse(
  factory: StandardResponse.Factory<CreatePaymentLinkResponse>
) : StandardResponse<CreatePaymentLinkResponse>(factory) {

  /**
   * Success here means only that the errors list is empty; one error means failure.
   */
  override fun isSuccessful(response: CreatePaymentLinkResponse) = response.errors.isEmpty()
}
