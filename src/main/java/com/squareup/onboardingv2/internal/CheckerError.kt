/*
 * Error kinds that a Checker carries and reports when its input is not valid.
 */
package com.squareup.onboardingv2.internal

enum class CheckerError {
  LENGTH_ERROR,
  PHONE_NUMBER_FORMAT_ERROR,
  AGE_ERROR,
  NOT_NUMERIC_ERROR,
  EMAIL_FORMAT_ERROR,
  POSTAL_CODE_ERROR,
  BLANK_ERROR
}
