package com.squareup.register.tutorial.loyalty

/**
 * Types  of loyalty tour that can be started through a [LoyaltyTourStarter].
 *
 * @see [LoyaltyTourStarter.startLoyaltyTour]
 */
enum class LoyaltyTourType {
  /**
   * Guided walkthrough to enroll a buyer in the loyalty program.
   */
  ENROLL,

  /**
   * Guided walkthrough to redeem points.
   */
  REDEMPTION,

  /**
   * Guided walkthrough to adjust points.
   */
  ADJUST_POINTS
}
