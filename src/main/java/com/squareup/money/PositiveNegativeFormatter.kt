package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import javax.inject.Inject

/**
 * A formatter that always shows the amount's sign: positive amounts get a leading plus, negative
 * amounts keep the minus the base formatter gives them, and zero has no sign.
 */
class PositiveNegativeFormatter @Inject constructor(
  private val baseFormatter: @JvmSuppressWildcards Formatter<Money>
) : Formatter<Money> {

  override fun format(money: Money?): CharSequence {
    if (money == null) return ""
    val formatted = baseFormatter.format(money)
    return if (MoneyMath.isPositive(money)) "+$formatted" else formatted
  }
}
