/*
 * Counts a SendReferral reply as successful only if it has a status that reports success, so a
 * missing status counts as failure.
 */
package com.squareup.referralsv2

import com.squareup.protos.rewards.SendReferralResponse
import com.squareup.server.StandardResponse

class ReferralSendReferralResponse(
  factory: StandardResponse.Factory<SendReferralResponse>
) : StandardResponse<SendReferralResponse>(factory) {

  override fun isSuccessful(response: SendReferralResponse): Boolean =
      response.status?.success ?: false
}
