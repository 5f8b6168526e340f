/*
 * Formats money for display, using a subunit phrase for small CAD and USD amounts and the locale
 * formatter in SHORTER mode for everything else. The locale is read from the provider on each
 * call.
 */
package com.squareup.money

import com.squareup.currency_db.Currencies
import com.squareup.proto_utilities.R
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider

class CentsMoneyFormatter(
  private val localeProvider: Provider<Locale>,
  private val res: Res,
  private val moneyLocaleFormatter: MoneyLocaleFormatter
) : Formatter<Money> {

  override fun format(money: Money?): String {
    if (money == null) return ""

    val currencyCode = money.currency_code
    // A null or blank subunit symbol sends the amount to the locale formatter.
    val cents = Currencies.getCurrencySubunitSymbol(money.currency_code)

    // Amounts below one whole unit use the subunit symbol, only for CAD and USD.
    return if (!cents.isNullOrBlank() &&
      (currencyCode == CurrencyCode.CAD || currencyCode == CurrencyCode.USD) &&
      !MoneyMath.isZero(money) &&
      !MoneyMath.isOneWholeUnitOrMore(money)
    ) {
      // The amount here is the raw subunit count, for example 45 for a USD amount of 45 subunits.
      res.phrase(R.string.currency_format_cents)
          .put("amount", money.amount.toInt())
          .put("symbol", cents)
          .format()
          .toString()
    } else {
      moneyLocaleFormatter.format(
          money,
          localeProvider.get(),
          MoneyLocaleFormatter.Mode.SHORTER
      )
    }
  }
}
