package com.squareup.loyalty

import com.squareup.protos.client.bills.Cart

/** How card-linked redemption ended, as the loyalty event publisher is told. */
sealed class LoyaltyCardLinkedRedemptionFinished {
  /** No reward was redeemed: the buyer declined, redeeming failed or the flow was left. */
  object Bypassed : LoyaltyCardLinkedRedemptionFinished()

  /**
   * A reward was redeemed and applied: [cart] is the sale's cart after it, for the points to
   * accumulate; [pointsEarned] the points the cart earns and [pointsSpent] the reward's cost.
   */
  data class RewardRedeemed(
    val cart: Cart,
    val pointsEarned: Int,
    val pointsSpent: Int
  ) : LoyaltyCardLinkedRedemptionFinished()
}
