/*
 * Checks two money formatters in the US locale. The accounting formatter is built over a shared
 * MoneyFormatter and real Android resources. The cents formatter reads the locale provider itself.
 * Robolectric supplies the application resources both of them need.
 */
package com.squareup.money

import com.squareup.protos.common.CurrencyCode.GBP
import com.squareup.protos.common.CurrencyCode.JPY
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MoneyFormattersTest {
  /**
   * RuntimeEnvironment.getApplication only works under the Robolectric runner, so this field
   * cannot be created without it.
   */
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  /**
   * The locale is fixed to US, so expected strings such as "$12.50" and "45¢" do not depend on the
   * machine's default.
   */
  private val locale = Provider { Locale.US }
  private val moneyFormatter = MoneyFormatter(locale, MoneyLocaleFormatter())

  @Test fun accountingFormatPutsNegativeAmountsInParentheses() {
    val formatter = AccountingFormatter(moneyFormatter, res)
    assertEquals("($12.50)", formatter.format(Money(-1250, USD)).toString())
    assertEquals("$12.50", formatter.format(Money(1250, USD)).toString())
    assertEquals("$0.00", formatter.format(Money(0, USD)).toString())
    // A null amount formats to empty text rather than throwing.
    assertEquals("", formatter.format(null).toString())
  }

  @Test fun centsFormatShowsDollarAmountsBelowOneDollarInCents() {
    val formatter = CentsMoneyFormatter(locale, res, MoneyLocaleFormatter())
    assertEquals("45¢", formatter.format(Money(45, USD)))
    // From one dollar on, and for zero, whole amounts drop their decimals.
    assertEquals("$1", formatter.format(Money(100, USD)))
    assertEquals("$1.05", formatter.format(Money(105, USD)))
    assertEquals("$0", formatter.format(Money(0, USD)))
    // Only dollars get cents: pence and yen keep the locale format.
    assertEquals("£0.45", formatter.format(Money(45, GBP)))
    assertEquals("¥45", formatter.format(Money(45, JPY)))
  }
}
