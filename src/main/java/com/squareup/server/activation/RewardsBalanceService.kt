package com.squareup.server.activation

import com.squareup.protos.client.rewards.GetMerchantBalanceRequest
import com.squareup.protos.client.rewards.GetMerchantBalanceResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The signed-in merchant's rewards balance, e.g. whether a free reader is still due. */
interface RewardsBalanceService {
  /** Every answer is accepted; its status says whether a balance was found. */
  @POST("/1.0/rewards/get-merchant-balance")
  fun getBalance(@Body request: GetMerchantBalanceRequest): AcceptedResponse<GetMerchantBalanceResponse>
}
