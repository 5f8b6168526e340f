package com.squareup.onboardingv2.internal

import com.squareup.text.PhoneNumberHelper

/**
 * Validates that "Phone Number" is a valid phone number
 */
internal class PhoneNumberField(
  private val input: String,
  private val phoneNumberHelper: PhoneNumberHelper
) : Field {
  /**
   * Only the phone format check runs, with no separate length or empty check.
   */
  override fun validate(): ValidationResult =
      Validator(input = input)
          .validatePhoneNumber(phoneNumberHelper = phoneNumberHelper)
          .validate()
}
