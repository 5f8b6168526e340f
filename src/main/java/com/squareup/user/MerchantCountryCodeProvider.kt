package com.squareup.user

import com.squareup.CountryCode

/** The country of the merchant that is signed in. */
interface MerchantCountryCodeProvider {
  val countryCode: CountryCode
}
