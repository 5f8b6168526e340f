package com.squareup.ui.buyer

import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps

/** Where the buyer flow goes once the receipt step is done. */
sealed class NavigationResult {
  /** Loyalty enrollment follows, started with [loyaltyEnrollmentProps]. */
  data class LoyaltyEnrollment(
    val loyaltyEnrollmentProps: LoyaltyEnrollmentProps
  ) : NavigationResult()

  object NoLoyaltyEnrollment : NavigationResult()
}
