package com.squareup.redeemrewards.bycode

import android.os.Parcelable
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.coupons.Coupon
import kotlinx.parcelize.Parcelize

sealed class RedeemRewardByCodeState : Parcelable {
  /**
   * It's the initial screen for the workflow. Simply it asks the cashier to
   * input a reward code.
   * @param code The reward code user typed. It's preserved when getting back to this state.
   */
  @Parcelize data class EnterRewardCode(val code: String) : RedeemRewardByCodeState()

  /**
   * Trigger a backend API call to fetch the corresponding reward by given reward code.
   * Show the progress screen while waiting for the result.
   * @param code the reward code user typed.
   */
  @Parcelize data class LookingUpRewardCode(val code: String) : RedeemRewardByCodeState()

  /**
   * Reward is eligible to be add into cart. Show the user details of coupon associated with reward code.
   * @param code the reward code user typed.
   */
  @Parcelize data class DisplayingReward(val code: String, val coupon: Coupon) : RedeemRewardByCodeState()

  /**
   * Like every state, this keeps the typed code so it can be carried back into EnterRewardCode.
   */
  @Parcelize data class NoRewardFound(val code: String, val reason: ReasonForNoReward) : RedeemRewardByCodeState() {
    sealed class ReasonForNoReward : Parcelable {
      /**
       * Server responds but no reward associated with code.
       */
      @Parcelize
      object NoRewardExists: ReasonForNoReward()

      /**
       * Reward had expired.
       */
      @Parcelize
      data class Expired(val expirationDate: ISO8601Date): ReasonForNoReward()

      /**
       * Reward had been added in cart.
       */
      @Parcelize
      object AlreadyInCart: ReasonForNoReward()

      /**
       * Reward had already been redeemed.
       */
      @Parcelize
      data class AlreadyRedeemed(val redeemedDate: ISO8601Date): ReasonForNoReward()

      /**
       * Server side error during API call.
       */
      @Parcelize
      object Error: ReasonForNoReward()
    }
  }
}
