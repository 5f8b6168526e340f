package com.squareup.server.address

import com.squareup.CountryCode

/** Whether the addresses of a country are checked with the address service as they are entered. */
interface AddressValidationFeature {
  fun isEnabledFor(countryCode: CountryCode): Boolean
}
