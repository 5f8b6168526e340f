package com.squareup.text

import com.squareup.util.Percentage
import java.util.Locale
import javax.inject.Provider

/**
 * A [PercentageFormatter] for discounts: the percentage is shown taken off, e.g. 10 as "-10%".
 */
class DiscountPercentageFormatter(
  localeProvider: Provider<Locale>
) : PercentageFormatter(localeProvider) {
  override fun format(value: Percentage?): CharSequence {
    if (value == null) return ""
    return percentFormat().format(value.bigDecimalValue().negate().movePointLeft(2))
  }
}
