/*
 * Each public method passes a fixed action string, plus only the fields that action concerns, to
 * the private log. log fills one CardLinkedRedemptionEvent and leaves the other fields null. It
 * also splits reward lists into two parallel lists, tokens and point costs, in the same order.
 */
package com.squareup.loyalty.analytics

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

/**
 * Logs what happens when the buyer of a card linked to a loyalty account is offered their rewards
 * at payment: the screen shown, a redemption attempted, succeeded or failed, no thanks, or no
 * reward to offer.
 */
class LoyaltyCardLinkedAnalytics @Inject constructor(
  private val analytics: Analytics
) {

  /** A reward the event names: its coupon definition token and what it costs in points. */
  data class AnalyticsReward(
    val couponDefinitionToken: String,
    val points: Long
  )

  /**
   * Property names are the field names the event is logged under, so renaming one changes the
   * logged data. Every field but the action may be null.
   */
  private data class CardLinkedRedemptionEvent(
    val loyalty_card_linked_action: String,
    val loyalty_card_linked_program_token: String?,
    val loyalty_card_linked_account_token: String?,
    val loyalty_card_linked_available_reward_tokens: List<String>?,
    val loyalty_card_linked_available_reward_points: List<Long>?,
    val loyalty_card_linked_redeemed_reward_token: String?,
    val loyalty_card_linked_redeemed_reward_points: Long?,
    val loyalty_card_linked_points_before: Long?,
    val loyalty_card_linked_points_after: Long?
  ) : AppEvent("loyalty_card_linked")

  /**
   * Records the offered rewards and the balance before the sale; no redemption or closing balance
   * is known yet.
   */
  fun logScreenShown(
    cardLinkedRewards: List<AnalyticsReward>,
    availablePoints: Long,
    programToken: String?,
    accountToken: String?
  ) {
    log(
      action = "screen_shown", programToken = programToken, accountToken = accountToken,
      available = cardLinkedRewards, pointsBefore = availablePoints
    )
  }

  /**
   * Also records the balance the buyer ends with when redeeming nothing.
   */
  fun logNoThanks(
    cardLinkedRewards: List<AnalyticsReward>,
    availablePoints: Long,
    postTransactionPointsIfRedemptionSkipped: Long,
    programToken: String?,
    accountToken: String?
  ) {
    log(
      action = "no_thanks", programToken = programToken, accountToken = accountToken,
      available = cardLinkedRewards, pointsBefore = availablePoints,
      pointsAfter = postTransactionPointsIfRedemptionSkipped
    )
  }

  /**
   * No reward list is passed, so both reward list fields are logged as null rather than empty.
   */
  fun logNoRewardsAvailable(
    preTransactionPoints: Long,
    postTransactionPointsIfRedemptionSkipped: Long,
    programToken: String?,
    accountToken: String?
  ) {
    log(
      action = "no_rewards_available", programToken = programToken, accountToken = accountToken,
      pointsBefore = preTransactionPoints, pointsAfter = postTransactionPointsIfRedemptionSkipped
    )
  }

  /**
   * Carries the full offer and the chosen reward, with no closing balance.
   */
  fun logRedemptionAttempted(
    rewardsAvailable: List<AnalyticsReward>,
    rewardRedeemed: AnalyticsReward,
    pointsAvailableForRedemption: Long,
    programToken: String?,
    accountToken: String?
  ) {
    log(
      action = "redemption_attempted", programToken = programToken, accountToken = accountToken,
      available = rewardsAvailable, redeemed = rewardRedeemed,
      pointsBefore = pointsAvailableForRedemption
    )
  }

  /**
   * Omits the offered rewards, naming only the one redeemed, with the balances before and after.
   */
  fun logRedemptionSucceeded(
    rewardRedeemed: AnalyticsReward,
    preTransactionPoints: Long,
    postTransactionPoints: Long,
    programToken: String?,
    accountToken: String?
  ) {
    log(
      action = "redemption_succeeded", programToken = programToken, accountToken = accountToken,
      redeemed = rewardRedeemed, pointsBefore = preTransactionPoints,
      pointsAfter = postTransactionPoints
    )
  }

  /**
   * Same fields as a success under its own action string, so only the action tells the two apart.
   */
  fun logRedemptionFailedToRedeemPoints(
    rewardRedeemed: AnalyticsReward,
    preTransactionPoints: Long,
    postTransactionPoints: Long,
    programToken: String?,
    accountToken: String?
  ) {
    log(
      action = "redemption_failed_to_redeem_points", programToken = programToken,
      accountToken = accountToken, redeemed = rewardRedeemed, pointsBefore = preTransactionPoints,
      pointsAfter = postTransactionPoints
    )
  }

  /**
   * Example: available [(A, 100), (B, 250)] logs tokens [A, B] and points [100, 250]. An empty
   * list logs two empty lists, and null logs null for both.
   */
  private fun log(
    action: String,
    programToken: String?,
    accountToken: String?,
    available: List<AnalyticsReward>? = null,
    redeemed: AnalyticsReward? = null,
    pointsBefore: Long? = null,
    pointsAfter: Long? = null
  ) {
    analytics.logEvent(
      CardLinkedRedemptionEvent(
        loyalty_card_linked_action = action,
        loyalty_card_linked_program_token = programToken,
        loyalty_card_linked_account_token = accountToken,
        loyalty_card_linked_available_reward_tokens = available?.map { it.couponDefinitionToken },
        loyalty_card_linked_available_reward_points = available?.map { it.points },
        loyalty_card_linked_redeemed_reward_token = redeemed?.couponDefinitionToken,
        loyalty_card_linked_redeemed_reward_points = redeemed?.points,
        loyalty_card_linked_points_before = pointsBefore,
        loyalty_card_linked_points_after = pointsAfter
      )
    )
  }
}
