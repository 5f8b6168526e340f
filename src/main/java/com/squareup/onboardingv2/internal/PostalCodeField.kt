package com.squareup.onboardingv2.internal

import com.squareup.CountryCode

/**
 * Validates that "Postal Code" is a valid postal code for the given [CountryCode]
 */
internal class PostalCodeField(
  private val countryCode: CountryCode,
  private val input: String
) : Field {
  /**
   * The same text can pass for one country and fail for another.
   */
  override fun validate(): ValidationResult =
      Validator(input = input)
          .validatePostalCode(countryCode = countryCode)
          .validate()
}
