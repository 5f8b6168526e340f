/*
 * Checks whether a date of birth gives an age, in whole years up to today, between an inclusive
 * minimum and maximum; otherwise it reports AGE_ERROR.
 */
package com.squareup.onboardingv2.internal

import com.squareup.time.CurrentTime
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

internal class AgeChecker(
  private val minAge: Int,
  private val maxAge: Int,
  private val currentTime: CurrentTime,
) : Checker<LocalDate?>(CheckerError.AGE_ERROR) {

  override fun isValid(dateOfBirth: LocalDate?): Boolean {
    // A null date fails; YEARS.between counts only completed years, so an age one day before a
    // birthday is still the lower number.
    return dateOfBirth != null && ChronoUnit.YEARS.between(dateOfBirth, currentTime.localDate()).let { it in minAge..maxAge }
  }
}
