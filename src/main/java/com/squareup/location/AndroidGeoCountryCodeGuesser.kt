/*
 * Guesses the country anew on each subscription, trying telephony, then location, then a fixed
 * default, and tags the answer with the source that gave it. Telephony is read synchronously; only
 * the location branch waits on the asynchronous address lookup. An empty lookup or an unknown
 * country code falls back to DEFAULT with the United States.
 */
package com.squareup.location

import android.telephony.TelephonyManager
import com.squareup.CountryCode
import com.squareup.core.location.monitors.ContinuousLocationMonitor.MAX_LOCATION_AGE
import com.squareup.core.location.providers.AddressProvider
import com.squareup.location.CountryGuesser.Result.DEFAULT
import com.squareup.location.CountryGuesser.Result.LOCATION
import com.squareup.location.CountryGuesser.Result.TELEPHONY
import com.squareup.util.Clock
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

/**
 * Guesses the country from the SIM or the mobile network first, then from the address at the
 * device's last location (when it is no older than [MAX_LOCATION_AGE]), else the United States.
 */
class AndroidGeoCountryCodeGuesser @Inject constructor(
  private val addressProvider: AddressProvider,
  private val clock: Clock,
  private val locationProvider: LocationProvider,
  private val tm: TelephonyManager
) : CountryCodeGuesser {

  /**
   * Deferred so that telephony, the location and the clock are read when the guess is subscribed
   * to, not when the property is read.
   */
  override val countryCodeGuess: Single<Pair<CountryGuesser.Result, CountryCode>>
    get() = Single.defer {
      val telephony = tryTelephony()
      if (telephony != null) return@defer Single.just(TELEPHONY to telephony)
      val location = locationProvider.location
      // A missing fix, or one older than MAX_LOCATION_AGE by the injected clock, skips the address
      // lookup entirely.
      if (location == null || !clock.withinPast(location, MAX_LOCATION_AGE)) {
        return@defer Single.just(DEFAULT to CountryCode.US)
      }
      addressProvider.getAddress(location)
          .flatMap { address ->
            val code = countryCodeOf(address.countryCode)
            // A code no CountryCode constant names empties the Maybe, so toSingle turns it into
            // the US default, just like an empty lookup.
            if (code == null) io.reactivex.Maybe.empty() else io.reactivex.Maybe.just(LOCATION to code)
          }
          .toSingle(DEFAULT to CountryCode.US)
    }

  /**
   * The SIM's country wins; the network's is read only when the SIM's is blank or unknown.
   */
  override fun tryTelephony(): CountryCode? =
    countryCodeOf(tm.simCountryIso) ?: countryCodeOf(tm.networkCountryIso)

  private fun countryCodeOf(iso: String?): CountryCode? {
    if (iso.isNullOrEmpty()) return null
    // Uppercased with Locale.US so that the match doesn't depend on the device's locale, e.g. "us"
    // becomes "US".
    val upper = iso.uppercase(Locale.US)
    // Scans all enum values; null when no constant has exactly that name.
    return CountryCode.values().firstOrNull { it.name == upper }
  }
}
