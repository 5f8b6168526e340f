package com.squareup.onboardingv2.internal

/**
 * Validates that "Full Legal Name" is not empty
 */
internal class NameField(
  private val input: String
) : Field {
  /**
   * Only a minimum length of 1 is set; no upper limit applies.
   */
  override fun validate(): ValidationResult =
      Validator(input = input)
          .validateLength(minLength = 1)
          .validate()
}
