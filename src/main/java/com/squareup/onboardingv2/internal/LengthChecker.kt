package com.squareup.onboardingv2.internal

import com.squareup.onboardingv2.internal.CheckerError.LENGTH_ERROR

/**
 * Returns true if and only if the length of the given [String] is between
 * [minLength] and [maxLength] (inclusive).
 */
internal class LengthChecker(
  private val minLength: Int = 0,
  private val maxLength: Int = Int.MAX_VALUE
) : Checker<String>(LENGTH_ERROR) {
  /**
   * With the defaults every string passes; a minLength above maxLength makes every string fail.
   */
  override fun isValid(input: String): Boolean {
    return input.length in minLength..maxLength
  }
}
