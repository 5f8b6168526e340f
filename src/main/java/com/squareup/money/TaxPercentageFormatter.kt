/*
 * Formats a tax percentage by rendering its number with TaxRateStrings under the current locale's
 * number format, then placing that text into the percent-character phrase.
 */
package com.squareup.money

import com.squareup.currency_db.NumberFormats
import com.squareup.proto_utilities.R
import com.squareup.text.PercentageFormatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider

class TaxPercentageFormatter(
  private val localeProvider: Provider<Locale>,
  private val res: Res
) : PercentageFormatter(localeProvider) {

  override fun format(percentage: Percentage?): String {
    return when (percentage) {
      // A null percentage gives an empty string rather than a phrase.
      null -> ""
      else -> res.phrase(R.string.percent_character_pattern)
          .put("value", TaxRateStrings.format(percentage, NumberFormats.getInstance(localeProvider.get())))
          .format()
          .toString()
    }
  }
}
