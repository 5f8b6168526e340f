package com.squareup.server.referral

import com.squareup.server.AcceptedResponse
import retrofit2.http.GET

/** The merchant's referral offer: the link to share and the free processing it has earned. */
interface ReferralService {
  @GET("/1.0/referrals/status")
  fun status(): AcceptedResponse<ReferralStatusResponse>
}
