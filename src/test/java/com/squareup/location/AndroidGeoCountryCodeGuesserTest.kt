/*
 * Drives AndroidGeoCountryCodeGuesser with a fixed clock and a Robolectric TelephonyManager. The
 * location provider and address lookup are stubbed, and the address lookup always answers with a
 * UK address. Each case reads the guess, paired with its source, by blocking on countryCodeGuess.
 */
package com.squareup.location

import android.content.Context
import android.location.Address
import android.location.Location
import android.telephony.TelephonyManager
import com.squareup.CountryCode
import com.squareup.core.location.providers.AddressProvider
import com.squareup.location.CountryGuesser.Result
import com.squareup.util.Clock
import io.reactivex.Maybe
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The country guess asked for at sign-up: the SIM first, then the address where the device is. */
@RunWith(RobolectricTestRunner::class)
class AndroidGeoCountryCodeGuesserTest {
  /**
   * One fixed instant, shared by the clock and the location fix.
   */
  private val now = 1_700_000_000_000L
  private val clock = object : Clock {
    override val currentTimeMillis = now
    override val elapsedRealtime = 0L
    override val uptimeMillis = 0L
    override val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar get() = Calendar.getInstance(timeZone)
  }
  private val tm = RuntimeEnvironment.getApplication()
      .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
  /**
   * The fix is stamped with the clock's current time, so its age is zero when the guesser compares
   * the two.
   */
  private val location = Location("gps").apply { time = now }
  /**
   * Any location resolves to an address in GB, so a LOCATION result must come out as GB.
   */
  private val addresses = AddressProvider { Maybe.just(Address(Locale.UK).apply { countryCode = "GB" }) }

  @Test fun simCountryComesFirst() {
    // With a SIM country set, the guess comes from telephony and gives CA, even though the
    // location would give GB.
    shadowOf(tm).setSimCountryIso("ca")
    val guesser = AndroidGeoCountryCodeGuesser(addresses, clock, LocationProvider { location }, tm)
    assertEquals(Result.TELEPHONY to CountryCode.CA, guesser.countryCodeGuess.blockingGet())
  }

  @Test fun locationThenDefault() {
    shadowOf(tm).setSimCountryIso("")
    // Both telephony sources are blanked, so the guess has to fall through to the location.
    shadowOf(tm).setNetworkCountryIso("")
    val located = AndroidGeoCountryCodeGuesser(addresses, clock, LocationProvider { location }, tm)
    assertEquals(Result.LOCATION to CountryCode.GB, located.countryCodeGuess.blockingGet())
    // With no location fix and no telephony country, the guess falls back to DEFAULT, which is US.
    val unknown = AndroidGeoCountryCodeGuesser(addresses, clock, LocationProvider { null }, tm)
    assertEquals(Result.DEFAULT to CountryCode.US, unknown.countryCodeGuess.blockingGet())
  }
}
