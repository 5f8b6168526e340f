/*
 * Checks the format of a raw email string through the shared Validator.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.internal.ValidationResult
import com.squareup.onboardingv2.internal.Validator
import com.squareup.onboardingv2.internal.validateEmailFormat

/**
 * Class used to validate email field
 */
class EmailField(
  private val input: String
) {
  /**
   * Each call builds a fresh Validator, adds the email-format rule, then runs it.
   */
  fun validate(): ValidationResult = Validator(input).validateEmailFormat().validate()
}
