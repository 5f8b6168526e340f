/*
 * A Retrofit interface that posts to the rewards service's RPC paths, with every call asking for a
 * protobuf reply. The current-offers and balance calls come back wrapped in AcceptedResponse. The
 * other three calls return referral-specific response types, and SendReferral's type decides
 * success from the reply status.
 */
package com.squareup.referralsv2

import com.squareup.protos.rewards.GetActiveBalancesV2Response
import com.squareup.protos.rewards.GetRedeemableOffersRequest
import com.squareup.protos.rewards.GetRedeemableOffersResponse
import com.squareup.protos.rewards.RedeemRewardRequest
import com.squareup.protos.rewards.SendReferralRequest
import com.squareup.protos.rewards.rewardcode.service.GetForMerchantRequest
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ReferralService {
  @POST("/services/squareup.rewards.RewardsService/GetRedeemableOffers")
  @Headers("Accept: application/x-protobuf")
  fun getCurrentOffers(
    @Body getRedeemableOffersRequest: GetRedeemableOffersRequest?
  ): AcceptedResponse<GetRedeemableOffersResponse>

  @POST("/services/squareup.rewards.RewardsService/GetActiveBalancesV2")
  @Headers("Accept: application/x-protobuf")
  fun getActiveBalanceV2(): AcceptedResponse<GetActiveBalancesV2Response>

  @POST("/services/squareup.rewards.RewardsService/GetForMerchant")
  @Headers("Accept: application/x-protobuf")
  fun getForMerchant(@Body getForMerchantRequest: GetForMerchantRequest): ReferralGetForMerchantResponse

  @POST("/services/squareup.rewards.RewardsService/RedeemReward")
  @Headers("Accept: application/x-protobuf")
  fun redeemReward(@Body redeemRewardRequest: RedeemRewardRequest): ReferralRedeemRewardResponse

  /**
   * The rewardCodeId that Referrals.sendReferral takes presumably goes into this request.
   */
  @POST("/services/squareup.rewards.RewardsService/SendReferral")
  @Headers("Accept: application/x-protobuf")
  fun sendReferral(@Body sendReferralRequest: SendReferralRequest): ReferralSendReferralResponse
}
