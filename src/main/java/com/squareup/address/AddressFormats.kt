package com.squareup.address

import com.squareup.CountryCode
import com.squareup.protos.common.location.GlobalAddress

/** The layout of the address form of this country ([addressFormat]) as a call. */
fun CountryCode.getAddressFormat(): AddressFormatConfiguration = addressFormat

/**
 * The address on several lines: street lines, then locality, administrative district and postal
 * code in the order [countryCode] writes them. An absent address gives an empty string.
 */
fun formatMultilineAddress(address: GlobalAddress?, countryCode: CountryCode): String {
  if (address == null) return ""
  val asAddress = Address(
    address.address_line_1,
    address.address_line_2,
    address.locality,
    address.administrative_district_level_1,
    address.postal_code,
    countryCode
  )
  return AddressFormatter.formatForShippingDisplay(asAddress).joinToString("\n")
}
