package com.squareup.onboardingv2.internal

import com.squareup.onboardingv2.internal.CheckerError.EMAIL_FORMAT_ERROR
import com.squareup.text.Emails

/**
 * Returns true if and only if the given [String] is a valid email according to [Emails.isValid].
 */
internal class EmailFormatChecker : Checker<String>(EMAIL_FORMAT_ERROR) {
  /**
   * A failure is reported as EMAIL_FORMAT_ERROR, which is passed to the base [Checker].
   */
  override fun isValid(input: String): Boolean = Emails.isValid(input)
}
