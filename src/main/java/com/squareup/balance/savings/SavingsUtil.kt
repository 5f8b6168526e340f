/*
 * Formats the combined balance of a list of savings accounts as display money text.
 */
package com.squareup.balance.savings

import com.squareup.balance.savings.data.SavingsAccount
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import javax.inject.Inject

class SavingsUtil @Inject constructor(
  private val moneyFormatter: @JvmSuppressWildcards Formatter<Money>
) {

  fun calculateAggregateBalance(accounts: List<SavingsAccount>): CharSequence {
    // An empty list, or accounts that all lack a balance, show zero in USD.
    if (accounts.isEmpty()) {
      return moneyFormatter.format(MoneyBuilder.of(0L, CurrencyCode.USD))
    }
    // Accounts with a null balance are skipped, not counted as zero.
    val aggregated = accounts.mapNotNull { it.balance }
    if (aggregated.isEmpty()) {
      return moneyFormatter.format(MoneyBuilder.of(0L, CurrencyCode.USD))
    }
    val balancesByCurrency = aggregated.groupBy { it.currency_code }
    // Throws IllegalArgumentException if balances mix currencies. For
    // example, 150 and 250 in one currency sum to 400.
    require(balancesByCurrency.keys.size == 1)
    val currencyCode = balancesByCurrency.keys.first()
    // The key was just read from the map, so the zero fallback is not reached here.
    val amount = balancesByCurrency[currencyCode]?.map { it.amount }?.sum() ?: 0L
    return moneyFormatter.format(MoneyBuilder.of(amount, currencyCode))
  }
}
