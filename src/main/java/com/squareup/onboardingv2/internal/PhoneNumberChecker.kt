package com.squareup.onboardingv2.internal

import com.squareup.onboardingv2.internal.CheckerError.PHONE_NUMBER_FORMAT_ERROR
import com.squareup.text.PhoneNumberHelper

/**
 * Returns true if and only if the given [String] is a valid phone number according to
 * [PhoneNumberHelper.isValid].
 */
internal class PhoneNumberChecker(
  private val phoneNumberHelper: PhoneNumberHelper
) : Checker<String>(PHONE_NUMBER_FORMAT_ERROR) {
  /**
   * The injected helper decides validity; this class only adds the PHONE_NUMBER_FORMAT_ERROR code.
   */
  override fun isValid(input: String): Boolean {
    return phoneNumberHelper.isValid(input)
  }
}
