package com.squareup.address

import com.squareup.CountryCode

/** Groups the resources used to display an address for a country. */
data class AddressConfiguration(
  val countryCode: CountryCode,
  val countryNameId: Int,
  val streetHintId: Int,
  val apartmentHintId: Int,
  val cityHintId: Int,
  val stateHintId: Int,
  val postalHintId: Int,
  val postalCardHintId: Int,
  val prefersAlphanumericKeyboardForPostal: Boolean
)
