package com.squareup.loyalty.ui

import com.squareup.checkout.HoldsCoupons
import com.squareup.protos.client.loyalty.RewardTier
import com.squareup.server.account.status.RewardTier as ProgramRewardTier

/** The tier of the seller's program as the loyalty calls name it (redeem, return). */
fun ProgramRewardTier.toLoyaltyRewardTier(): RewardTier =
  RewardTier.Builder()
      .coupon_definition_token(coupon_definition_token)
      .name(name)
      .points(points)
      .token(token)
      .build()

/** The cost of the tier in points, 0 when the program gives none. */
val ProgramRewardTier.pointsOrZero: Long
  get() = points ?: 0L

/** The tokens of the coupons of this tier that are in the cart, none without a cart. */
fun ProgramRewardTier.appliedCouponTokens(holdsCoupons: HoldsCoupons?): List<String> {
  val definition = coupon_definition_token ?: return emptyList()
  return holdsCoupons?.getAllAddedCoupons(definition)?.mapNotNull { it.couponToken } ?: emptyList()
}
