package com.squareup.address

import com.squareup.CountryCode

/** A country as a picker lists it: its code and its name in the device's language. */
data class CountryDetails(
  val countryCode: CountryCode,
  val countryName: String
)
