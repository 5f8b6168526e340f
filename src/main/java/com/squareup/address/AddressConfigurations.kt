/*
 * Maps each CountryCode to an AddressConfiguration that holds string resource ids for the address
 * field hints and a flag for the postal field keyboard. The extension getter builds a new instance
 * on each read and caches nothing; equal results compare equal because AddressConfiguration is a
 * data class. Eight countries get their own hints, and every other code falls to a generic branch
 * with region and postal code hints and an alphanumeric postal keyboard. Every branch takes its
 * country name id from CountryResources.
 */
@file:JvmName("AddressConfigurations")

package com.squareup.address

import com.squareup.CountryCode
import com.squareup.CountryCode.AU
import com.squareup.CountryCode.CA
import com.squareup.CountryCode.ES
import com.squareup.CountryCode.FR
import com.squareup.CountryCode.GB
import com.squareup.CountryCode.IE
import com.squareup.CountryCode.JP
import com.squareup.CountryCode.US
import com.squareup.country.resources.R

/**
 * The when is exhaustive through its else branch, so every CountryCode, including ones without a
 * branch of their own, yields a configuration.
 */
val CountryCode.addressConfiguration: AddressConfiguration
  get() =
    when (this) {
      // Australia gets suburb, territory and postcode wording, with a non-alphanumeric postal
      // keyboard.
      AU -> AddressConfiguration(
          countryCode = this,
          countryNameId = CountryResources.countryName(this),
          streetHintId = R.string.address_address_line_1,
          apartmentHintId = R.string.address_address_line_2,
          cityHintId = R.string.address_city_or_suburb,
          stateHintId = R.string.address_state_or_territory,
          postalHintId = R.string.address_postcode,
          postalCardHintId = R.string.address_postcode,
          prefersAlphanumericKeyboardForPostal = false
      )
      // Canada prefers the alphanumeric keyboard for its postal field and uses the province hint
      // for state.
      CA -> AddressConfiguration(
          countryCode = this,
          countryNameId = CountryResources.countryName(this),
          streetHintId = R.string.address_address_line_1,
          apartmentHintId = R.string.address_address_line_2,
          cityHintId = R.string.address_city_or_town,
          stateHintId = R.string.address_province,
          postalHintId = R.string.address_postal_code,
          postalCardHintId = R.string.address_postal_code,
          prefersAlphanumericKeyboardForPostal = true
      )
      ES -> AddressConfiguration(
          countryCode = this,
          countryNameId = CountryResources.countryName(this),
          streetHintId = R.string.address_address_line_1,
          apartmentHintId = R.string.address_address_line_2,
          cityHintId = R.string.address_city,
          stateHintId = R.string.address_province,
          postalHintId = R.string.address_postal_code,
          postalCardHintId = R.string.address_postal_code,
          prefersAlphanumericKeyboardForPostal = false
      )
      // The state hint points at a shared empty string resource, which fits Address.isComplete not
      // requiring a state for FR.
      FR -> AddressConfiguration(
          countryCode = this,
          countryNameId = CountryResources.countryName(this),
          streetHintId = R.string.address_address_line_1,
          apartmentHintId = R.string.address_address_line_2,
          cityHintId = R.string.address_locality,
          stateHintId = com.squareup.common.strings.R.string.empty,
          postalHintId = R.string.address_postal_code,
          postalCardHintId = R.string.address_postal_code,
          prefersAlphanumericKeyboardForPostal = false
      )
      // GB uses county for state and postcode for postal, with an alphanumeric keyboard.
      GB -> AddressConfiguration(
          countryCode = this,
          countryNameId = CountryResources.countryName(this),
          streetHintId = R.string.address_address_line_1,
          apartmentHintId = R.string.address_address_line_2,
          cityHintId = R.string.address_city_or_town,
          stateHintId = R.string.address_county,
          postalHintId = R.string.address_postcode,
          postalCardHintId = R.string.address_postcode,
          prefersAlphanumericKeyboardForPostal = true
      )
      // Ireland labels both postal hints as Eircode and prefers the alphanumeric keyboard.
      IE -> AddressConfiguration(
          countryCode = this,
          countryNameId = CountryResources.countryName(this),
          streetHintId = R.string.address_address_line_1,
          apartmentHintId = R.string.address_address_line_2,
          cityHintId = R.string.address_city_or_town,
          stateHintId = R.string.address_county,
          postalHintId = R.string.address_eircode,
          postalCardHintId = R.string.address_eircode,
          prefersAlphanumericKeyboardForPostal = true
      )
      // Japan gives the four text fields other meanings: street becomes town, apartment becomes
      // building, city stays city, and state becomes prefecture.
      JP -> AddressConfiguration(
          countryCode = this,
          countryNameId = CountryResources.countryName(this),
          streetHintId = R.string.address_jp_town,
          apartmentHintId = R.string.address_jp_building,
          cityHintId = R.string.address_jp_city,
          stateHintId = R.string.address_jp_prefecture,
          postalHintId = R.string.address_postal_code,
          postalCardHintId = R.string.address_postal_code,
          prefersAlphanumericKeyboardForPostal = false
      )
      // Only the US branch has a postalCardHintId different from postalHintId, using the shorter
      // zip label for card entry.
      US -> AddressConfiguration(
          countryCode = this,
          countryNameId = CountryResources.countryName(this),
          streetHintId = R.string.address_street,
          apartmentHintId = R.string.address_apartment_suite,
          cityHintId = R.string.address_city,
          stateHintId = R.string.address_state,
          postalHintId = R.string.address_zip_code,
          postalCardHintId = R.string.address_zip,
          prefersAlphanumericKeyboardForPostal = false
      )
      else -> AddressConfiguration(
          countryCode = this,
          countryNameId = CountryResources.countryName(this),
          streetHintId = R.string.address_address_line_1,
          apartmentHintId = R.string.address_address_line_2,
          cityHintId = R.string.address_city_or_town,
          stateHintId = R.string.address_region,
          postalHintId = R.string.address_postal_code,
          postalCardHintId = R.string.address_postal_code,
          prefersAlphanumericKeyboardForPostal = true
      )
    }
