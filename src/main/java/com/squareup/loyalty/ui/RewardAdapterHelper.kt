package com.squareup.loyalty.ui

import com.squareup.checkout.HoldsCoupons
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.loyalty.R
import com.squareup.protos.client.loyalty.RewardTier
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Inject
import com.squareup.server.account.status.RewardTier as ProgramRewardTier

/**
 * Turns the program's reward tiers into the rows of [RewardAdapter] for a customer with
 * `currentPoints`: a tier whose coupon is in the cart is applied (a tap returns it), a tier the
 * points cover can be redeemed, any other is disabled. Without a cart nothing can be redeemed.
 */
class RewardAdapterHelper @Inject constructor(
  private val res: Res,
  private val pointsTermsFormatter: PointsTermsFormatter,
  private val locale: Locale
) {
  fun rewardWrappers(
    rewardTiers: List<ProgramRewardTier>?,
    currentPoints: Int,
    holdsCoupons: HoldsCoupons?,
    onRedeem: (RewardTier) -> Unit,
    onUnredeem: (RewardTier) -> Unit
  ): List<RewardWrapper> = rewardTiers.orEmpty().map { tier ->
    val applied = tier.appliedCouponTokens(holdsCoupons).isNotEmpty()
    val enabled = holdsCoupons != null && (applied || tier.pointsOrZero <= currentPoints)
    val action = when {
      applied -> R.string.points_redeem_button_applied
      enabled -> R.string.points_redeem_button
      else -> R.string.points_redeem_button_disabled
    }
    val loyaltyTier = tier.toLoyaltyRewardTier()
    RewardWrapper(
        title = tier.name.orEmpty(),
        subtitle = pointsTermsFormatter.pointsWithSuffix(tier.pointsOrZero, res, locale),
        actionText = res.getString(action),
        enabled = enabled,
        applied = applied,
        onClick = { if (applied) onUnredeem(loyaltyTier) else onRedeem(loyaltyTier) }
    )
  }
}
