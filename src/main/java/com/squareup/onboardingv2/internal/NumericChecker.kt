package com.squareup.onboardingv2.internal

import com.squareup.onboardingv2.internal.CheckerError.NOT_NUMERIC_ERROR
import com.squareup.util.Strings

/**
 * Returns true if and only if the given [String] contains only numeric chars.
 */
internal class NumericChecker : Checker<String>(NOT_NUMERIC_ERROR) {
  /**
   * What counts as numeric, including for empty input, rests on Strings.isNumeric.
   */
  override fun isValid(input: String): Boolean = Strings.isNumeric(input)
}
