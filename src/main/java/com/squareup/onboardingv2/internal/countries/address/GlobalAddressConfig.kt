/*
 * Lists per-country address screen inputs: a postal code formatter, Int hint and error values per
 * field, and the administrative districts.
 */
package com.squareup.onboardingv2.internal.countries.address

import com.squareup.CountryCode
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter

/**
 * Implementers of this interface provide country-specific address configuration for the Global
 * Address Screen.
 */
internal interface GlobalAddressConfig {
  val countryCode: CountryCode
  val postalCodeFormatter: MarketTextFormatter
  /**
   * Nullable, unlike the other hints and errors, so a country may have no sublocality value.
   */
  val sublocalityHint: Int?
  val sublocalityError: Int?
  val localityHint: Int
  val localityError: Int
  val administrativeDistrictHint: Int
  val administrativeDistrictError: Int
  val addressLine1Hint: Int
  val addressLine1Error: Int
  val addressLine2Hint: Int
  val addressLine2Error: Int
  val postalCodeHint: Int
  val postalCodeError: Int
  val administrativeDistricts: List<AdministrativeDistrictInfo>
}
