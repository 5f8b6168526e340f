package com.squareup.text

import com.squareup.CountryCode

/** Checks, parses and formats phone numbers for the country the helper was made for. */
interface PhoneNumberHelper {
  /** True when [number] is a complete, valid phone number. */
  fun isValid(number: String?): Boolean

  /** [number] formatted for display, or null for a null number. */
  fun format(number: String?): String?

  /** [number] formatted as far as it goes, for text still being typed. */
  fun formatPartial(number: String?): String?

  /** Parses [number]; a number that can't be parsed keeps its raw text and has no country. */
  fun parseNumber(number: String?): PhoneNumber

  /** Formats a parsed number, in international form when [international] is true. */
  fun formatNumber(
    number: PhoneNumber,
    international: Boolean
  ): String?

  /** [number] with only its digits and a leading plus kept. */
  fun stripFormatting(number: String): String
}

/**
 * A phone number as [PhoneNumberHelper.parseNumber] gives it: the text it came from, the country
 * it belongs to (null when unknown), and its digits without the country calling code.
 */
data class PhoneNumber(
  val rawNumber: String?,
  val countryCode: CountryCode?,
  val countryCallingCode: Int,
  val nationalNumber: String?
) {
  val isParsed: Boolean get() = nationalNumber != null
}
