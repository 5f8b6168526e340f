package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Formats money in the current locale in the given [mode]; by default with all of the currency's
 * decimals, e.g. "$12.00". The locale is read on every call, so a change of locale shows at once.
 */
class MoneyFormatter(
  private val localeProvider: Provider<Locale>,
  private val moneyLocaleFormatter: MoneyLocaleFormatter,
  private val mode: MoneyLocaleFormatter.Mode
) : Formatter<Money> {
  @Inject constructor(
    localeProvider: Provider<Locale>,
    moneyLocaleFormatter: MoneyLocaleFormatter
  ) : this(localeProvider, moneyLocaleFormatter, MoneyLocaleFormatter.Mode.DEFAULT)

  override fun format(money: Money?): String =
    moneyLocaleFormatter.format(money, localeProvider.get(), mode)
}
