package com.squareup.location

import com.squareup.CountryCode
import io.reactivex.Single

/** A [CountryGuesser] that also answers with the guess as a pair, and from telephony alone. */
interface CountryCodeGuesser : CountryGuesser {
  /** The guess and where it came from. */
  val countryCodeGuess: Single<Pair<CountryGuesser.Result, CountryCode>>

  /** The country of the SIM or the mobile network, or null when neither names a known one. */
  fun tryTelephony(): CountryCode?

  override fun getCountryGuess(): Single<CountryGuesser.CountryGuess> =
    countryCodeGuess.map { (result, countryCode) -> CountryGuesser.CountryGuess(result, countryCode) }
}
