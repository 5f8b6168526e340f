package com.squareup.text

import android.icu.text.CompactDecimalFormat
import android.icu.text.CompactDecimalFormat.CompactStyle.SHORT
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider

/**
 * Formats a number in the locale's short compact form (1,234,567 as "1.2M" in English), with at
 * most one digit after the decimal separator. The locale is read on every call.
 */
class CompactNumberFormatter(
  @Suppress("UNUSED_PARAMETER") res: Res,
  private val localeProvider: Provider<Locale>
) : Formatter<Number> {
  override fun format(value: Number?): CharSequence {
    if (value == null) return ""
    val format = CompactDecimalFormat.getInstance(localeProvider.get(), SHORT)
    format.maximumFractionDigits = 1
    return format.format(value)
  }
}
