/*
 * Validates a password by running a Validator through validateLength with 8, then returning its
 * ValidationResult.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.internal.ValidationResult
import com.squareup.onboardingv2.internal.Validator
import com.squareup.onboardingv2.internal.validateLength

class PasswordField(private val input: String) {
  fun validate(): ValidationResult = input.let { Validator(it) }
    .validateLength(8)
    .validate()
}
