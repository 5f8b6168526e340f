package com.squareup.loyaltycheckin

/** What the buyer's cart shows of the buyer's loyalty check-in: a banner with [Banner.text], or none. */
sealed class LoyaltyBuyerCartBanner {
  data class Banner(val text: String) : LoyaltyBuyerCartBanner()

  object NoBanner : LoyaltyBuyerCartBanner()
}
