/*
 * Chainable extensions that attach ready-made checkers to a Validator. Each call returns the same
 * validator, so rules build up in call order. validateEin adds two checkers, so one bad value can
 * report both a non-numeric error and a length error.
 */
package com.squareup.onboardingv2.internal

import com.squareup.CountryCode
import com.squareup.text.PhoneNumberHelper
import com.squareup.time.CurrentTime
import org.threeten.bp.LocalDate

/**
 * With the defaults, any length from 0 up to Int.MAX_VALUE is accepted, so only the bounds the
 * caller gives take effect.
 */
fun Validator<String>.validateLength(
  minLength: Int = 0,
  maxLength: Int = Int.MAX_VALUE
) = apply {
  addChecker(LengthChecker(minLength, maxLength))
}

fun Validator<String>.validateNotBlank() = apply {
  addChecker(BlankSpaceChecker())
}

fun Validator<String>.validatePhoneNumber(phoneNumberHelper: PhoneNumberHelper) = apply {
  addChecker(PhoneNumberChecker(phoneNumberHelper))
}

/** Checks that the birth date gives an age between [minAge] and [maxAge]. */
fun Validator<LocalDate?>.validateAge(
  minAge: Int,
  maxAge: Int,
  currentTime: CurrentTime
) = apply {
  addChecker(AgeChecker(minAge, maxAge, currentTime))
}

/**
 * An EIN must be digits only and exactly 9 characters long. For example, "12-345678" fails the
 * numeric check even though its length is 9.
 */
fun Validator<String>.validateEin() = apply {
  addChecker(NumericChecker())
  addChecker(LengthChecker(9, 9))
}

fun Validator<String>.validateEmailFormat() = apply {
  addChecker(EmailFormatChecker())
}

fun Validator<String>.validatePostalCode(countryCode: CountryCode) = apply {
  addChecker(PostalCodeChecker(countryCode))
}
