package com.squareup.onboardingv2.internal

import com.squareup.time.CurrentTime
import org.threeten.bp.LocalDate

/**
 * Validates "Date of Birth" to be at least 18 years old according to [CurrentTime].
 */
internal class DateOfBirthField(
  private val input: LocalDate?,
  private val currentTime: CurrentTime
) : Field {
  /**
   * Age is measured against [currentTime], with 18 as the lower bound and 116 as the upper bound.
   */
  override fun validate(): ValidationResult =
      Validator(input = input)
          .validateAge(minAge = 18, maxAge = 116, currentTime = currentTime)
          .validate()
}
