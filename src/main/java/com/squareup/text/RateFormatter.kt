package com.squareup.text

import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Formats a fee made of a percentage and a fixed amount, such as "2.6% + $0.10". A zero part is
 * left out, and a fee with both parts zero shows as the zero percentage.
 */
class RateFormatter @Inject constructor(
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val percentageFormatter: Formatter<Percentage>
) {
  fun format(
    fixed: Money?,
    percentage: Percentage?
  ): CharSequence {
    val hasFixed = fixed?.amount != null && fixed.amount != 0L
    val hasPercentage = percentage != null && !percentage.isZero
    return when {
      hasFixed && hasPercentage ->
        "${percentageFormatter.format(percentage)} + ${moneyFormatter.format(fixed)}"
      hasFixed -> moneyFormatter.format(fixed)
      else -> percentageFormatter.format(percentage ?: Percentage.ZERO)
    }
  }
}
