package com.squareup.text

import java.text.NumberFormat
import java.util.Locale
import javax.inject.Provider

/**
 * Formats a number as the locale writes numbers, with at most [fractionDigits] digits after the
 * decimal separator (a whole number shows none, as the loyalty report's counts do), or the
 * locale's usual count when that is null.
 */
class NumberFormatter(
  private val localeProvider: Provider<Locale>,
  private val fractionDigits: Int?
) : Formatter<Number> {
  override fun format(value: Number?): CharSequence {
    if (value == null) return ""
    val format = NumberFormat.getNumberInstance(localeProvider.get())
    if (fractionDigits != null) {
      format.maximumFractionDigits = fractionDigits
    }
    return format.format(value)
  }
}
