package com.squareup.onlinestore.api.checkoutlinks

import com.squareup.protos.connect.v2.online_checkout.service.CreateDonationLinkResponse
import com.squareup.server.StandardResponse

/**
 * Custom RequestObject to wrap a response that doesn't necessarily have a failure message.
 */
class CreateDonationLinkStandardResponse(
  factory: StandardResponse.Factory<CreateDonationLinkResponse>
) : StandardResponse<CreateDonationLinkResponse>(factory) {

  /**
   * Success here means only that the errors list is empty; one error means failure.
   */
  override fun isSuccessful(response: CreateDonationLinkResponse) = response.errors.isEmpty()
}
