/*
 * Phone scrubbers that format typed text with the shared as-you-type formatter, for a region read
 * at each call. The two-argument scrub treats an edit that only removed formatting as deleting the
 * last digit.
 */
package com.squareup.text.scrubber

import com.squareup.CountryCode
import com.squareup.text.PhoneNumberScrubber
import com.squareup.text.phone.number.CountryPhoneNumberHelper
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/** Formats a phone number as it is typed, for one country. */
open class CountryPhoneNumberScrubber(
  private val region: () -> CountryCode?
) : PhoneNumberScrubber {
  override fun scrub(proposed: String): String =
    CountryPhoneNumberHelper.formatAsTyped(proposed, region())

  override fun scrub(
    current: String,
    proposed: String
  ): String {
    val currentDigits = CountryPhoneNumberHelper.stripToDialable(current)
    val proposedDigits = CountryPhoneNumberHelper.stripToDialable(proposed)
    // Shorter text with unchanged dialable characters means only formatting went: deleting the
    // space of "415 555" keeps digits "415555", so "41555" is formatted.
    if (proposed.length < current.length && proposedDigits == currentDigits && proposedDigits.isNotEmpty()) {
      return scrub(proposedDigits.dropLast(1))
    }
    return scrub(proposed)
  }
}

/** The app's [PhoneNumberScrubber], for the locale's country. */
class RealPhoneNumberScrubber @Inject constructor(
  localeProvider: Provider<Locale>
) : CountryPhoneNumberScrubber({ CountryCode.parseCountryCode(localeProvider.get().country) })
