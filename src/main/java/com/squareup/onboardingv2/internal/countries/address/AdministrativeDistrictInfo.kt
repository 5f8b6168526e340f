package com.squareup.onboardingv2.internal.countries.address

/**
 * An administrative district, by its full name and its abbreviation.
 */
internal data class AdministrativeDistrictInfo(
  val fullName: String,
  val abbreviation: String,
)
