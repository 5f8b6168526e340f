package com.squareup.money

import com.squareup.currency_db.Currencies
import com.squareup.currency_db.NumberFormats
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject

class MoneyLocaleFormatter @Inject constructor() {
  /**
   * See [format]
   */
  enum class Mode {
    /**
     * Formats the amount using the number of decimal places defined for the currency
     * code.
     */
    DEFAULT,

    /**
     * Whole unit amounts are formatted without decimal places; other amounts use the
     * number of decimal places defined for the currency code.
     */
    SHORTER
  }

  /**
   * DecimalFormat is not thread-safe and each call changes its fraction digits, so every thread
   * keeps its own instance.
   */
  private val decimalFormatCacheThreadLocal = ThreadLocal<DecimalFormatCache>()

  /**
   * @param mode See [Mode]
   */
  fun format(
    money: Money?,
    locale: Locale,
    mode: Mode
  ): String {
    if (money == null) return ""

    val currencyCode = money.currency_code

    var cache: DecimalFormatCache? = decimalFormatCacheThreadLocal.get()
    // Only the last currency and locale are kept, so alternating between two of them rebuilds the
    // format on every call.
    if (cache == null ||
      currencyCode != cache.currencyCode ||
      locale != cache.locale
    ) {
      val decimalFormat = NumberFormats.getCurrencyFormat(locale, currencyCode)
      cache = DecimalFormatCache(currencyCode, locale, decimalFormat)
      decimalFormatCacheThreadLocal.set(cache)
    }

    val digits =
      if (mode == Mode.SHORTER && isWholeUnits(money)) {
        0
      } else {
        Currencies.getFractionDigits(currencyCode)
      }

    // Set on every call because the cached instance keeps whatever digits the previous mode left.
    cache.decimalFormat.minimumFractionDigits = digits
    return cache.decimalFormat.format(asDecimalWholeUnits(money))
  }

  private fun isWholeUnits(money: Money): Boolean {
    return money.amount.toLong() % Currencies.getSubunitsPerUnit(money.currency_code) == 0L
  }

  private fun asDecimalWholeUnits(money: Money): BigDecimal {
    val subunitsPerUnit = Currencies.getSubunitsPerUnit(money.currency_code)
    // Exact decimal division: 1234 subunits at 100 per unit gives 12.34.
    return BigDecimal(money.amount.toLong())
      .divide(BigDecimal(subunitsPerUnit))
  }

  private class DecimalFormatCache(
    val currencyCode: CurrencyCode,
    val locale: Locale,
    val decimalFormat: DecimalFormat
  )
}
