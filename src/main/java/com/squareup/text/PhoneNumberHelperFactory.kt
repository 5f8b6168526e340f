package com.squareup.text

import com.squareup.CountryCode

/** Makes a [PhoneNumberHelper] for a given country. */
interface PhoneNumberHelperFactory {
  fun create(countryCode: CountryCode): PhoneNumberHelper
}
