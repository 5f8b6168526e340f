/*
 * Treats a GetForMerchantResponse as accepted only when its status reports success.
 */
package com.squareup.referralsv2

import com.squareup.protos.rewards.rewardcode.service.GetForMerchantResponse
import com.squareup.server.StandardResponse

/**
 * Built through the Factory constructor found by StandardResponseCallAdapterFactory.
 */
class ReferralGetForMerchantResponse(
  factory: StandardResponse.Factory<GetForMerchantResponse>
) : StandardResponse<GetForMerchantResponse>(factory) {

  /** As [ReferralSendReferralResponse]: only an explicit success flag passes. */
  override fun isSuccessful(response: GetForMerchantResponse): Boolean =
      response.status?.success ?: false
}
