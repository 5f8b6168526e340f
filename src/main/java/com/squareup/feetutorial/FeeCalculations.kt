package com.squareup.feetutorial

import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.server.account.status.ProcessingFee
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Fee = amount × rate (half-up) + interchange, and tax is then charged on that fee. E.g. 10000
 * cents at 275 bps with 10 interchange gives 285; tax at 1000 bps is 28.5 → 29, so the total is
 * 314. Null tax counts as zero, and a null discount or interchange throws.
 */
fun ProcessingFee.feesOn(amount: Money): Money {
  val rate = bpsToPercent(discount_basis_points!!.toLong())
  val amountInCents = MoneyMath.multiplyAmount(
      amount.amount,
      rate,
      RoundingMode.HALF_UP
  ) + interchange_cents!!.toLong()
  val taxCents = MoneyMath
      .multiplyAmount(
          amountInCents,
          bpsToPercent((tax_rate_basis_points ?: 0).toLong()),
          RoundingMode.HALF_UP
      )
  return MoneyBuilder.of(amountInCents + taxCents, amount.currency_code)
}

// Percent conversion.
// For example, 45.5 bps means 45.5 basis points, and is also 0.00455 (~ 0.5%)
private const val MAX_BPS = 10_000

private val BPS_DENOMINATOR = MAX_BPS.toBigDecimal()

// if pct is > 100 or < 0, we still convert it to an appropriate BigDecimal.  Up to caller to
// perform the necessary validation
private fun bpsToPercent(bps: Long): BigDecimal {
  // divide() with no MathContext throws on non-terminating quotients, but dividing by 10000 always
  // terminates exactly: 275 → 0.0275.
  return bps
      .toBigDecimal()
      .divide(BPS_DENOMINATOR)
}
