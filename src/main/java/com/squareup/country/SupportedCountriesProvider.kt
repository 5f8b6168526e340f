package com.squareup.country

import com.squareup.CountryCode

/** The countries a new account may be made in. */
interface SupportedCountriesProvider {
  fun getSupportedCountries(): Array<out CountryCode>

  /** The same countries, with [merchantCountryCode] first where it is one of them. */
  fun getSupportedCountriesWithMerchantCountryFirst(merchantCountryCode: CountryCode): Array<out CountryCode>
}
