package com.squareup.print

import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.AddressFormatter
import com.squareup.server.account.status.User

/**
 * The lines of the merchant's receipt address, as [ReceiptFormatter.addressLines] prints them: the
 * account status's receipt address read as an [Address] (street1 and street2 as street and
 * apartment, the third line after them) and laid out by [AddressFormatter].
 */
internal fun AddressFormatter.formatForShippingDisplay(address: User.ReceiptAddress?): List<String> {
  if (address == null) return emptyList()
  val lines = formatForShippingDisplay(
    Address(
      address.street1,
      address.street2,
      address.city,
      address.state,
      address.postal_code,
      CountryCode.parseCountryCode(address.country_code)
    )
  )
  val third = address.address_line_3?.trim().orEmpty()
  if (third.isEmpty()) return lines
  // The third street line goes after the first two, before the city line.
  val streetLines = listOf(address.street1, address.street2).count { !it.isNullOrBlank() }
  return lines.take(streetLines) + third + lines.drop(streetLines)
}
