package com.squareup.redeemrewards

import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponOutput

/** How the redeem-reward workflow ends. */
sealed class RedeemRewardOutput {
  /** A coupon was applied together with the cart item it is for, [matchingItemAdded]. */
  data class AddMatchingItemAndClose(
    val matchingItemAdded: AddEligibleItemForCouponOutput.MatchingItemAdded
  ) : RedeemRewardOutput()

  /** The merchant is done: closed, went back, or applied a coupon that needs no item. */
  object Close : RedeemRewardOutput()
}
