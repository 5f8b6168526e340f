package com.squareup.onlinestore.api.checkoutlinks

import com.squareup.protos.connect.v2.online_checkout.service.CreateItemLinkResponse
import com.squareup.server.StandardResponse

/**
 * Custom RequestObject to wrap a response that doesn't necessarily have a failure message.
 */
class CreateItemLinkStandardResponse(
  factory: StandardResponse.Factory<CreateItemLinkResponse>
) : StandardResponse<CreateItemLinkResponse>(factory) {

  /**
   * Counts as successful exactly when the response carries an empty errors list.
   */
  override fun isSuccessful(response: CreateItemLinkResponse) = response.errors.isEmpty()
}
