package com.squareup.address

import com.squareup.CountryCode

/** Formats addresses for display: on one or two lines, or as the lines of a shipping label. */
object AddressFormatter {
  /** "1 Main St, Apt 2, Springfield, CA 94000": the address's parts on one line. */
  @JvmStatic
  fun toOneLineDisplayString(address: Address?): String {
    if (address == null) return ""
    return listOf(streetLine(address), cityLine(address))
      .filter { it.isNotBlank() }
      .joinToString(", ")
  }

  /** The street and apartment on the first line, the city, state and postal code on the second. */
  @JvmStatic
  fun toTwoLineDisplayString(address: Address?): String {
    if (address == null) return ""
    return listOf(streetLine(address), cityLine(address))
      .filter { it.isNotBlank() }
      .joinToString("\n")
  }

  /**
   * The lines of a shipping label: street, apartment, then city, state and postal code, and the
   * country's name ([countryName]) when the address is in another country than [countryCode].
   * Blank lines are left out.
   */
  @JvmStatic
  @JvmOverloads
  fun formatForShippingDisplay(
    address: Address?,
    countryCode: CountryCode? = null,
    countryName: String? = null
  ): List<String> {
    if (address == null) return emptyList()
    val lines = mutableListOf(address.street, address.apartment, cityLine(address))
    if (!countryName.isNullOrBlank() && address.country != null && address.country != countryCode) {
      lines += countryName
    }
    return lines.map { it.trim() }.filter { it.isNotEmpty() }
  }

  private fun streetLine(address: Address): String =
    listOf(address.street, address.apartment).filter { it.isNotBlank() }.joinToString(", ")

  /** "Springfield, CA 94000", in the order the address's country writes it. */
  private fun cityLine(address: Address): String {
    val statePostal = listOf(address.state, address.postalCode).filter { it.isNotBlank() }
    return when (address.country) {
      // The postal code comes first in much of Europe and in Japan.
      CountryCode.FR, CountryCode.ES, CountryCode.JP ->
        listOf(address.postalCode, address.city, address.state).filter { it.isNotBlank() }
          .joinToString(" ")
      // Town, county, then postcode in the UK and Ireland.
      CountryCode.GB, CountryCode.IE ->
        listOf(address.city, address.state, address.postalCode).filter { it.isNotBlank() }
          .joinToString(", ")
      else -> listOf(address.city, statePostal.joinToString(" ")).filter { it.isNotBlank() }
        .joinToString(", ")
    }
  }
}
