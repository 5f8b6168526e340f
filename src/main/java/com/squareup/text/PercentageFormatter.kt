package com.squareup.text

import com.squareup.util.Percentage
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Provider

/**
 * Formats a [Percentage] as the locale writes percentages ("8.875%", "8,875 %"), with between
 * [minFractionDigits] and [maxFractionDigits] digits after the decimal separator. The locale is
 * read at each call. Null formats as empty text.
 */
open class PercentageFormatter(
  private val localeProvider: Provider<Locale>,
  private val minFractionDigits: Int,
  private val maxFractionDigits: Int
) : Formatter<Percentage> {

  /** Exactly [fractionDigits] digits after the decimal separator. */
  constructor(
    localeProvider: Provider<Locale>,
    fractionDigits: Int
  ) : this(localeProvider, fractionDigits, fractionDigits)

  /** Up to three digits after the decimal separator, as tax rates need. */
  constructor(localeProvider: Provider<Locale>) : this(localeProvider, 0, 3)

  override fun format(value: Percentage?): CharSequence {
    if (value == null) return ""
    return percentFormat().format(value.bigDecimalValue().movePointLeft(2))
  }

  protected fun percentFormat(): NumberFormat =
    NumberFormat.getPercentInstance(localeProvider.get()).apply {
      minimumFractionDigits = minFractionDigits
      maximumFractionDigits = maxFractionDigits
    }
}
