package com.squareup.balance.onboarding.auth.submit

/**
 * Chooses which blocking failure SubmitScreenState.Failure shows.
 */
enum class KybErrorType {
  /**
   * The business did not meet eligibility requirements.
   */
  NOT_ELIGIBLE,

  /**
   * Any other error.
   */
  GENERIC_ERROR
}
