package com.squareup.register.tutorial.loyalty

/**
 * Starts a guided tour from a loyalty screen.
 *
 * @see [LoyaltyTourType]
 */
interface LoyaltyTourStarter {
  /**
   * Deprecated at WARNING level, so existing callers still compile.
   */
  @Deprecated(
      message = "Feature was never completed, need to re-assess, see TODO(LOYALTY-5227).",
      level = DeprecationLevel.WARNING
  )
  fun startLoyaltyTour(type: LoyaltyTourType)
}
