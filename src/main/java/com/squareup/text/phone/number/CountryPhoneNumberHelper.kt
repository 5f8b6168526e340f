/*
 * Checks, parses and formats phone numbers with libphonenumber, reading the default region from a
 * function at each call. Every public method that takes text goes through the private parse, which
 * turns blank or unparseable text into null, and text that fails to parse or validate comes back
 * as given. The companion's digit stripping and as-you-type formatting are also used by the phone
 * number scrubbers.
 */
package com.squareup.text.phone.number

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber
import com.squareup.CountryCode
import com.squareup.text.PhoneNumber
import com.squareup.text.PhoneNumberHelper

/** A [PhoneNumberHelper] that reads numbers without a country calling code as [region]'s. */
internal class CountryPhoneNumberHelper(
  private val region: () -> CountryCode?
) : PhoneNumberHelper {
  private val util: PhoneNumberUtil get() = PhoneNumberUtil.getInstance()

  override fun isValid(number: String?): Boolean {
    val parsed = parse(number) ?: return false
    return util.isValidNumber(parsed)
  }

  override fun format(number: String?): String? {
    if (number == null) return null
    val parsed = parse(number)
    if (parsed == null || !util.isValidNumber(parsed)) return number
    // National form only when the number's own region matches the helper's region; a foreign
    // number gets the international form with its calling code.
    val international = util.getRegionCodeForNumber(parsed) != region()?.name
    return util.format(parsed, if (international) PhoneNumberFormat.INTERNATIONAL else PhoneNumberFormat.NATIONAL)
  }

  override fun formatPartial(number: String?): String? {
    if (number == null) return null
    return formatAsTyped(number, region())
  }

  override fun parseNumber(number: String?): PhoneNumber {
    // An unparseable number keeps its text, with calling code 0 and no national number, so its
    // isParsed is false.
    val parsed = parse(number)
        ?: return PhoneNumber(number, null, 0, null)
    val regionCode = util.getRegionCodeForNumber(parsed)
    return PhoneNumber(
        rawNumber = number,
        countryCode = CountryCode.parseCountryCode(regionCode),
        countryCallingCode = parsed.countryCode,
        nationalNumber = util.getNationalSignificantNumber(parsed)
    )
  }

  override fun formatNumber(
    number: PhoneNumber,
    international: Boolean
  ): String? {
    if (!number.isParsed) return number.rawNumber
    val proto = Phonenumber.PhoneNumber()
        .setCountryCode(number.countryCallingCode)
        .setNationalNumber(number.nationalNumber!!.toLong())
    // toLong drops leading zeros, so "0612345678" would lose its 0; the flag makes the library
    // write it back.
    if (number.nationalNumber.startsWith("0")) proto.setItalianLeadingZero(true)
    if (!util.isValidNumber(proto)) return number.rawNumber
    return util.format(proto, if (international) PhoneNumberFormat.INTERNATIONAL else PhoneNumberFormat.NATIONAL)
  }

  override fun stripFormatting(number: String): String = stripToDialable(number)

  private fun parse(number: String?): Phonenumber.PhoneNumber? {
    if (number.isNullOrBlank()) return null
    return try {
      // Text without a leading plus needs a known region; with UNKNOWN_REGION only numbers
      // starting with a plus parse.
      util.parse(number, region()?.name ?: UNKNOWN_REGION)
    } catch (e: NumberParseException) {
      null
    }
  }

  companion object {
    private const val UNKNOWN_REGION = "ZZ"

    /** Digits, with a plus kept only when it leads. */
    fun stripToDialable(number: String): String {
      val builder = StringBuilder()
      number.forEachIndexed { index, c ->
        if (c.isDigit() || (c == '+' && builder.isEmpty() && number.substring(0, index).isBlank())) {
          builder.append(c)
        }
      }
      return builder.toString()
    }

    /** [number]'s digits fed one by one to the as-you-type formatter of [region]. */
    fun formatAsTyped(
      number: String,
      region: CountryCode?
    ): String {
      // A new formatter each call, so no earlier number's digits carry over; empty input gives
      // empty text.
      val formatter = PhoneNumberUtil.getInstance()
          .getAsYouTypeFormatter(region?.name ?: UNKNOWN_REGION)
      var result = ""
      for (c in stripToDialable(number)) {
        result = formatter.inputDigit(c)
      }
      return result
    }
  }
}
