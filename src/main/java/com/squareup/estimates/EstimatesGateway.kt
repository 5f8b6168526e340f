package com.squareup.estimates

/**
 * Gives access to features of estimates.
 */
interface EstimatesGateway {
  fun isEnabled(): Boolean
  /**
   * Opens the detail screen for the estimate with this token.
   */
  fun goToEstimateDetail(token: String)
}
