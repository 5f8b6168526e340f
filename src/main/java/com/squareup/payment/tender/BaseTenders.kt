package com.squareup.payment.tender

import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

/** The sum of the tenders' totals (amount plus tip), zero in [currencyCode] when there are none. */
fun Collection<BaseTender>.totalMoney(currencyCode: CurrencyCode): Money =
  fold(MoneyBuilder.of(0L, currencyCode)) { sum, tender -> MoneyMath.sum(sum, tender.total) }
