/*
 * Fails any string that is empty or holds only whitespace, reporting BLANK_ERROR.
 */
package com.squareup.onboardingv2.internal

internal class BlankSpaceChecker : Checker<String>(CheckerError.BLANK_ERROR) {
  override fun isValid(input: String): Boolean {
    return !input.isBlank()
  }
}
