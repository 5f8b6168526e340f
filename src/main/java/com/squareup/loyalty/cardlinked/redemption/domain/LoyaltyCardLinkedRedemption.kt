package com.squareup.loyalty.cardlinked.redemption.domain

/** Redeeming loyalty rewards of the buyer whose card is linked to a loyalty account. */
interface LoyaltyCardLinkedRedemption {
  /** True when the bill's card is linked to an account with a reward it can redeem now. */
  fun shouldGoToCardLinkedRedemption(): Boolean

  /** Logs why card-linked redemption is not shown for an eligible bill. */
  fun maybeLogAnalyticsForNotShowingCardLinkedRedemption()
}
