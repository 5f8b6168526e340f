package com.squareup.text

import com.squareup.CountryCode

/** Makes a [PhoneNumberScrubber] for a given country. */
interface PhoneNumberScrubberFactory {
  fun create(countryCode: CountryCode): PhoneNumberScrubber
}
