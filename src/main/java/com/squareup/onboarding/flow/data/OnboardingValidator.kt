package com.squareup.onboarding.flow.data

import com.squareup.onboarding.flow.data.OnboardingValidatorTypes.PRESENT
import com.squareup.onboarding.flow.data.OnboardingValidatorTypes.REGEX
import com.squareup.onboarding.flow.data.OnboardingValidatorTypes.VALID
import com.squareup.protos.client.onboard.Validator

// A component's validators may be of the types valid, present and regex; each type is matched
// with a function that inspects if that type is satisfied. These functions are provided by a
// component-specific implementation.
class OnboardingValidator(
  private val valid: (() -> Boolean)? = null,
  private val present: (() -> Boolean)? = null,
  private val regex: ((Regex) -> Boolean)? = null,
  private val other: ((Validator) -> Boolean)? = null
) {

  fun unsatisfiedValidators(validators: List<Validator>): List<Validator> {
    return validators.filter { !satisfies(it) }
  }

  /**
   * An empty validator list is satisfied.
   */
  fun satisfiesAll(validators: List<Validator>): Boolean {
    return validators.all { satisfies(it) }
  }

  /**
   * A missing function counts as satisfied, so a component never fails a type it supplies no check
   * for. Unrecognized names go to other.
   */
  private fun satisfies(validator: Validator): Boolean {
    return when (validator.name) {
      VALID -> valid?.let { it() } ?: DEFAULT_VALIDATION
      PRESENT -> present?.let { it() } ?: DEFAULT_VALIDATION
      // The pattern is compiled from validator.value on every call; an invalid pattern throws
      // instead of returning false.
      REGEX -> regex?.let { validatorFunction ->
        validatorFunction(Regex(validator.value))
      } ?: DEFAULT_VALIDATION
      else -> other?.let { it(validator) } ?: DEFAULT_VALIDATION
    }
  }

  companion object {
    // Result used when no function is provided for a validator's type.
    const val DEFAULT_VALIDATION = true
  }
}
