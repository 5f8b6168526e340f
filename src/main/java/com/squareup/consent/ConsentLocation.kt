package com.squareup.consent

/**
 * @property [countryCode] country code
 * @property [regionCode] region code within the country, if any
 */
public data class ConsentLocation(
  val countryCode: String,
  val regionCode: String?
)
