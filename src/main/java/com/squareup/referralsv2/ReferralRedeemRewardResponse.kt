/*
 * Treats a RedeemRewardResponse as accepted only when its status reports success.
 */
package com.squareup.referralsv2

import com.squareup.protos.rewards.RedeemRewardResponse
import com.squareup.server.StandardResponse

/**
 * Built through the Factory constructor found by StandardResponseCallAdapterFactory.
 */
class ReferralRedeemRewardResponse(
  factory: StandardResponse.Factory<RedeemRewardResponse>
) : StandardResponse<RedeemRewardResponse>(factory) {

  /** As [ReferralSendReferralResponse]: only an explicit success flag passes. */
  override fun isSuccessful(response: RedeemRewardResponse): Boolean =
      response.status?.success ?: false
}
