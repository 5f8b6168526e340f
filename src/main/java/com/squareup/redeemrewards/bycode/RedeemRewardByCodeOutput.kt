package com.squareup.redeemrewards.bycode

import com.squareup.protos.client.coupons.Coupon

/** How the redeem-by-code workflow ends. */
sealed class RedeemRewardByCodeOutput {
  /** The merchant chose to apply [coupon], the reward the entered code names. */
  data class ApplyCoupon(val coupon: Coupon) : RedeemRewardByCodeOutput()

  /** The merchant left without applying a reward. */
  object Close : RedeemRewardByCodeOutput()
}
