package com.squareup.money

import com.squareup.proto_utilities.R
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import javax.inject.Inject

/**
 * A formatter that formats negative amounts of money with the accounting negative format,
 * applied to the amount's absolute value. Other amounts are formatted by the base formatter.
 */
class AccountingFormatter @Inject constructor(
  private val baseFormatter: @JvmSuppressWildcards Formatter<Money>,
  private val res: Res,
) : Formatter<Money> {

  override fun format(money: Money?): CharSequence {
    if (money == null) return ""

    // Zero takes this path, so it never gets the negative format.
    return if (!MoneyMath.isNegative(money)) {
      baseFormatter.format(money)
    } else {
      // The amount is negated first so the base formatter adds no sign; the phrase pattern alone
      // marks it negative.
      res.phrase(R.string.accounting_money_format_negative)
          .put("money", baseFormatter.format(MoneyMath.negate(money)))
          .format()
    }
  }
}
