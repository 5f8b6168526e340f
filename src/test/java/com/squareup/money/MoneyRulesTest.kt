package com.squareup.money

import com.squareup.money.MoneyLocaleFormatter.Mode.DEFAULT
import com.squareup.money.MoneyLocaleFormatter.Mode.SHORTER
import com.squareup.protos.common.CurrencyCode.CAD
import com.squareup.protos.common.CurrencyCode.JPY
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.CurrencyCode.XXX
import com.squareup.protos.common.Money
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class MoneyRulesTest {
  private fun usd(amount: Long) = Money(amount, USD)

  @Test fun localeFormatterUsesTheCurrencysDecimalsAndDropsThemForWholeUnitsWhenShorter() {
    val formatter = MoneyLocaleFormatter()
    assertEquals("$1,234.56", formatter.format(usd(123456), Locale.US, DEFAULT))
    assertEquals("$12.00", formatter.format(usd(1200), Locale.US, DEFAULT))
    assertEquals("$12", formatter.format(usd(1200), Locale.US, SHORTER))
    assertEquals("$12.34", formatter.format(usd(1234), Locale.US, SHORTER))
    // The cached format of the last call must not leak its digits into the next currency.
    assertEquals("¥1,235", formatter.format(Money(1235, JPY), Locale.US, DEFAULT))
    assertEquals("", formatter.format(null, Locale.US, DEFAULT))
  }

  @Test fun quickCashOffersTheAmountAndEachBanknoteAboveIt() {
    val calculator = QuickCashCalculator()
    assertEquals(
        listOf(1234L, 1300L, 1500L, 2000L, 5000L, 10000L),
        calculator.buildQuickCashOptions(usd(1234)).map { it.amount }
    )
    // Equal options collapse: an exact banknote amount is offered once.
    assertEquals(
        listOf(2000L, 5000L, 10000L),
        calculator.buildQuickCashOptions(usd(2000)).map { it.amount }
    )
    // A currency without known banknotes borrows the dollar's.
    assertEquals(
        listOf(250L, 300L, 500L, 1000L, 2000L, 5000L, 10000L),
        calculator.buildQuickCashOptions(Money(250, XXX)).map { it.amount }
    )
  }

  @Test fun removingAQuickCashOptionPrefersTheBanknoteForTheAmountsRange() {
    val options = QuickCashCalculator().buildQuickCashOptions(usd(1234)).toMutableList()
    // 1234 is in the 10-14 dollar range, which gives up the next five first.
    QuickCashCalculator.removeQuickCashOption(usd(1234), options)
    assertEquals(listOf(1234L, 1300L, 2000L, 5000L, 10000L), options.map { it.amount })

    // Other currencies give up their largest option.
    val canadian = QuickCashCalculator().buildQuickCashOptions(Money(1234, CAD)).toMutableList()
    QuickCashCalculator.removeQuickCashOption(Money(1234, CAD), canadian)
    assertEquals(listOf(1234L, 1500L, 2000L, 5000L), canadian.map { it.amount })
  }
}
