/*
 * Makes scrubbers fixed to one given country; the region function returns that code on every call.
 */
package com.squareup.text.scrubber

import com.squareup.CountryCode
import com.squareup.text.PhoneNumberScrubber
import com.squareup.text.PhoneNumberScrubberFactory
import javax.inject.Inject

class RealPhoneNumberScrubberFactory @Inject constructor() : PhoneNumberScrubberFactory {
  override fun create(countryCode: CountryCode): PhoneNumberScrubber =
    CountryPhoneNumberScrubber { countryCode }
}
