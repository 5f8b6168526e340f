package com.squareup.location

import com.squareup.CountryCode
import io.reactivex.Single

/** Guesses the country the device is in, before the merchant says. */
interface CountryGuesser {
  /** Where a guess came from. */
  enum class Result {
    /** From the SIM or the mobile network. */
    TELEPHONY,

    /** From the device's location. */
    LOCATION,

    /** Nothing better was known: the default country. */
    DEFAULT
  }

  /** A guessed [countryCode] and where it came from. */
  data class CountryGuess(
    val result: Result,
    val countryCode: CountryCode
  ) {
    /** Whether payments can be taken in the guessed country. */
    val supportsPayments: Boolean get() = countryCode.hasPayments
  }

  fun getCountryGuess(): Single<CountryGuess>
}
