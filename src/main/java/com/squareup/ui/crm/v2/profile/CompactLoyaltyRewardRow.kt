package com.squareup.ui.crm.v2.profile

import com.squareup.protos.client.loyalty.RewardTier

/**
 * A reward tier in the customer's profile when several rewards may be redeemed in one sale:
 * how many of its coupons are in the cart ([appliedCount]) and whether one more can be redeemed
 * ([enabled]).
 */
data class CompactLoyaltyRewardRow(
  val rewardTier: RewardTier,
  val name: String,
  val formattedPoints: String,
  val appliedCount: Int,
  val enabled: Boolean,
  val onRedeem: () -> Unit,
  val onRemove: () -> Unit
)
