package com.squareup.payment

import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

/**
 * Cash rounding ("Swedish rounding"): where the smallest coin is worth more than the smallest unit
 * of the currency, an amount paid in cash is rounded to the nearest coin. Canadian and Australian
 * dollars round to 5 cents; the other currencies keep their amounts.
 */
object SwedishRounding {
  /** The smallest coin, in the smallest unit of the currency, or 1 when there is no rounding. */
  @JvmStatic
  fun increment(currencyCode: CurrencyCode?): Long = when (currencyCode) {
    CurrencyCode.CAD, CurrencyCode.AUD -> 5L
    else -> 1L
  }

  /**
   * [money] rounded to the nearest coin, the same way for negative amounts (with 5-cent coins,
   * 2.02 becomes 2.00, 2.03 becomes 2.05 and -2.03 becomes -2.05; a halfway amount rounds away
   * from zero). A money without an amount is returned as it is.
   */
  @JvmStatic
  fun apply(money: Money): Money {
    if (money.amount == null) return money
    val step = increment(money.currency_code)
    if (step == 1L) return money
    val amount: Long = money.amount
    val magnitude = Math.abs(amount)
    val remainder = magnitude % step
    val rounded = if (remainder * 2 >= step) magnitude - remainder + step else magnitude - remainder
    return MoneyBuilder.of(if (amount < 0) -rounded else rounded, money.currency_code)
  }

  /** What rounding adds to [money]: the rounded amount less the amount. */
  @JvmStatic
  fun getDifference(money: Money): Money {
    val rounded = apply(money)
    return MoneyBuilder.of(rounded.amount - money.amount, money.currency_code)
  }
}
