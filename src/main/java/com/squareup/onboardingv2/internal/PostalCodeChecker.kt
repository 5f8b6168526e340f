package com.squareup.onboardingv2.internal

import com.squareup.CountryCode
import com.squareup.onboardingv2.internal.CheckerError.POSTAL_CODE_ERROR
import com.squareup.text.PostalCodes

/**
 * Returns true if and only if the given [String] is a valid postal code for the given [CountryCode].
 */
internal class PostalCodeChecker(
  private val countryCode: CountryCode
) : Checker<String>(POSTAL_CODE_ERROR) {
  override fun isValid(input: String): Boolean {
    return when (countryCode) {
      // Only Canada gets its own format; every other country, not just the US, is checked as a US
      // ZIP code.
      CountryCode.CA -> PostalCodes.isCaPostalCode(input)
      else -> PostalCodes.isUsZipCode(input)
    }
  }
}
