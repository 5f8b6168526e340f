package com.squareup.loyaltycheckin

/** What the seller's cart shows of a buyer's loyalty check-in: a banner with [Banner.text], or none. */
sealed class LoyaltySellerCartBanner {
  data class Banner(val text: String) : LoyaltySellerCartBanner()

  object NoBanner : LoyaltySellerCartBanner()
}
