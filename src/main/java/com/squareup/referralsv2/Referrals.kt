package com.squareup.referralsv2

import com.squareup.protos.rewards.SendReferralResponse
import com.squareup.receiving.SuccessOrFailure
import kotlinx.coroutines.flow.Flow

/**
 * State is exposed as Flows; ReferralsKt adds blocking reads of the first value of both visibility
 * flows.
 */
interface Referrals {

  /** Whether or not the referrals UI should show. */
  fun isReferralsVisible(): Flow<Boolean>

  fun markReferralsViewed()

  /** Whether or not the rewards UI should show. */
  fun isRewardsVisible(): Flow<Boolean>

  fun referralProgramInfo(): Flow<ReferralProgramInfo>

  /**
   * Returns an updated RewardOffers
   */
  fun currentOffers(): Flow<RewardOffers>

  /**
   * Returns an updated List<ClaimedReward>
   */
  fun claimedRewards(): Flow<RewardsResult<List<ClaimedReward>>>

  /**
   * Redeems a reward and then emits ClaimedReward
   */
  fun claimReward(
    rewardCodeUseId: Long,
    selectedReward: RewardOffer
  ): Flow<RewardsResult<ClaimedReward>>

  /**
   * Sends out an email referral
   */
  fun sendReferral(
    email: String,
    rewardCodeId: Long
  ): Flow<SuccessOrFailure<SendReferralResponse>>
}
