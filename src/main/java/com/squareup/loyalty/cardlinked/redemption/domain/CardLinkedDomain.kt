package com.squareup.loyalty.cardlinked.redemption.domain

import com.squareup.loyalty.analytics.LoyaltyCardLinkedAnalytics

/**
 * What card-linked redemption knows of the buyer of the card tender in flight: the points they
 * hold, the rewards they can afford that apply to the cart, their phone token, the balance they
 * reach if they redeem nothing, and the tokens analytics names.
 */
data class CardLinkedDomain(
  val availablePoints: Long,
  val cardLinkedRewards: List<CardLinkedRewardDomain>,
  val phoneToken: String?,
  val postTransactionPointsIfRedemptionSkipped: Long,
  val tokensForAnalytics: TokensForAnalytics
)

/** A reward tier the buyer can redeem: its coupon definition token, its cost and its name. */
data class CardLinkedRewardDomain(
  val id: String,
  val pointsToRedeem: Long,
  val rewardName: String
)

/** The loyalty account and program tokens of the buyer, when the tender's status names them. */
data class TokensForAnalytics(
  val accountToken: String?,
  val programToken: String?
)

/** The reward as analytics logs it. */
fun CardLinkedRewardDomain.getAnalyticsReward(): LoyaltyCardLinkedAnalytics.AnalyticsReward =
  LoyaltyCardLinkedAnalytics.AnalyticsReward(
    couponDefinitionToken = id,
    points = pointsToRedeem
  )
