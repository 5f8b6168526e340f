package com.squareup.money

import android.icu.text.CompactDecimalFormat
import android.icu.text.CompactDecimalFormat.CompactStyle.SHORT
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import java.util.Currency
import java.util.Locale
import javax.inject.Provider

/**
 * Money in a compact form: amounts below a thousand units as [MoneyLocaleFormatter] writes them in
 * [mode] ("$12.50"), larger ones as the currency symbol and the locale's short compact number with
 * at most one decimal ("$1.2K", "$3M").
 */
class CompactMoneyFormatter(
  private val localeProvider: Provider<Locale>,
  private val moneyLocaleFormatter: MoneyLocaleFormatter,
  private val mode: MoneyLocaleFormatter.Mode
) : Formatter<Money> {
  override fun format(money: Money?): CharSequence {
    if (money?.amount == null || money.currency_code == null) {
      return moneyLocaleFormatter.format(money, localeProvider.get(), mode)
    }
    val locale = localeProvider.get()
    val currency = Currency.getInstance(money.currency_code!!.name)
    val units = money.amount!!.toBigDecimal().movePointLeft(maxOf(currency.defaultFractionDigits, 0))
    if (units.abs() < THOUSAND) return moneyLocaleFormatter.format(money, locale, mode)
    val format = CompactDecimalFormat.getInstance(locale, SHORT)
    format.maximumFractionDigits = 1
    val sign = if (units.signum() < 0) "-" else ""
    return sign + currency.getSymbol(locale) + format.format(units.abs())
  }

  private companion object {
    val THOUSAND = 1000.toBigDecimal()
  }
}
