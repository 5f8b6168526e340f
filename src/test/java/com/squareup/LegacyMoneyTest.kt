package com.squareup

import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The committed legacy Money of older queued tasks, turned into proto money. */
class LegacyMoneyTest {
  @Test fun legacyAmountKeepsItsCurrency() {
    assertEquals(
        MoneyBuilder.of(250L, CurrencyCode.CAD),
        Money.launderMoney(null, Money(250L, Currency.CAD))
    )
  }

  @Test fun legacyAmountWithoutCurrencyIsUsd() {
    assertEquals(MoneyBuilder.of(99L, CurrencyCode.USD), Money.launderMoney(null, Money(99L, null)))
  }

  @Test fun protoMoneyWinsAndNothingGivesNull() {
    val proto = MoneyBuilder.of(5L, CurrencyCode.JPY)
    assertSame(proto, Money.launderMoney(proto, Money(250L, Currency.CAD)))
    assertNull(Money.launderMoney(null, null))
  }
}
