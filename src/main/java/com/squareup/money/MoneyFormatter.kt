package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Formats money in the current locale with all of the currency's decimals, e.g. "$12.00". The
 * locale is read on every call, so a change of locale shows at once.
 */
class MoneyFormatter @Inject constructor(
  private val localeProvider: Provider<Locale>,
  private val moneyLocaleFormatter: MoneyLocaleFormatter
) : Formatter<Money> {
  override fun format(money: Money?): String =
    moneyLocaleFormatter.format(money, localeProvider.get(), MoneyLocaleFormatter.Mode.DEFAULT)
}
