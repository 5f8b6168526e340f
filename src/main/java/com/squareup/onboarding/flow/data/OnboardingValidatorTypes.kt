package com.squareup.onboarding.flow.data

/**
 * A subset of the recognized validator types.
 */
internal object OnboardingValidatorTypes {
  /**
   * Compared against Validator.name; any other name is routed to the other handler.
   */
  const val VALID = "valid"
  const val PRESENT = "present"
  const val REGEX = "regex"
}
