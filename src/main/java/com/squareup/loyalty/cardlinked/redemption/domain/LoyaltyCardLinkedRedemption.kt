package com.squareup.loyalty.cardlinked.redemption.domain

import io.reactivex.Single

/** Redeeming loyalty rewards of the buyer whose card is linked to a loyalty account. */
interface LoyaltyCardLinkedRedemption {
  /** True when the bill's card is linked to an account with a reward it can redeem now. */
  fun shouldGoToCardLinkedRedemption(): Boolean

  /** Logs why card-linked redemption is not shown for an eligible bill. */
  fun maybeLogAnalyticsForNotShowingCardLinkedRedemption()

  /**
   * The buyer's points and the rewards they can redeem for the card tender in flight. Call only
   * when [shouldGoToCardLinkedRedemption] is true.
   */
  fun getCardLinkedDomain(): CardLinkedDomain

  /** Redeems the reward of [couponDefinitionToken] and applies its coupon to the sale. */
  fun redeemRewardAndApplyToCart(couponDefinitionToken: String): Single<RedemptionAndApplicationResult>
}
