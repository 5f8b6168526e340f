package com.squareup.loyalty.analytics

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v2.AppEvent
import com.squareup.loyalty.LoyaltySettings
import javax.inject.Inject

/**
 * Logs what the merchant does with a customer's rewards at checkout: opening the redeem-rewards
 * screen, redeeming a reward tier, adding the loyalty customer to the cart.
 */
class LoyaltyCheckoutAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val loyaltySettings: LoyaltySettings
) {

  /** A reward tier the event names: its token and what it costs in points. */
  data class AnalyticsRewardTier(
    val tierToken: String,
    val points: Int
  )

  private data class RedeemRewardsScreenViewed(
    val loyalty_checkout_program_token: String?
  ) : AppEvent("loyalty_checkout")

  private data class RedeemInCustomerScreenTapped(
    val loyalty_checkout_program_token: String?,
    val loyalty_checkout_loyalty_account_token: String?,
    val loyalty_checkout_reward_tier_tokens: List<String>,
    val loyalty_checkout_reward_tier_points: List<Int>
  ) : AppEvent("loyalty_checkout")

  private data class CustomerAddedToCart(
    val loyalty_checkout_program_token: String?,
    val loyalty_checkout_loyalty_account_token: String?
  ) : AppEvent("loyalty_checkout")

  fun viewedRedeemRewardsScreen() {
    analytics.logEvent(RedeemRewardsScreenViewed(loyaltySettings.loyaltyProgramId))
  }

  fun tappedRedeemInCustomerScreen(
    accountToken: String?,
    eligibleTiers: List<AnalyticsRewardTier>
  ) {
    analytics.logEvent(
      RedeemInCustomerScreenTapped(
        loyalty_checkout_program_token = loyaltySettings.loyaltyProgramId,
        loyalty_checkout_loyalty_account_token = accountToken,
        loyalty_checkout_reward_tier_tokens = eligibleTiers.map { it.tierToken },
        loyalty_checkout_reward_tier_points = eligibleTiers.map { it.points }
      )
    )
  }

  fun loyaltyCustomerAddedToCart(accountToken: String?) {
    analytics.logEvent(
      CustomerAddedToCart(
        loyalty_checkout_program_token = loyaltySettings.loyaltyProgramId,
        loyalty_checkout_loyalty_account_token = accountToken
      )
    )
  }
}
