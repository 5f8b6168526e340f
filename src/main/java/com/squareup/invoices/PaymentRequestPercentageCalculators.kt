/*
 * Converts invoice payment requests into whole percentages of the invoice, and stored percentages
 * back into Money. calculatePercentages classifies the list through PaymentRequestsConfig and asks
 * the deposit and installment helpers for each share. calculatePercentageAmounts goes the other
 * way, spending the total share by share so the amounts sum exactly. The private operators wrap
 * MoneyMath with fixed rounding modes.
 */
package com.squareup.invoices

import com.squareup.invoices.PaymentRequestsConfig.DEPOSIT_INSTALLMENTS
import com.squareup.invoices.PaymentRequestsConfig.DEPOSIT_REMAINDER
import com.squareup.invoices.PaymentRequestsConfig.FULL
import com.squareup.invoices.PaymentRequestsConfig.INSTALLMENTS
import com.squareup.invoices.PaymentRequestsConfig.INVALID
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT
import com.squareup.protos.common.Money
import java.math.BigDecimal
import java.math.MathContext.DECIMAL128
import java.math.RoundingMode.HALF_DOWN
import java.math.RoundingMode.HALF_UP
import java.math.RoundingMode.UNNECESSARY

fun List<PaymentRequest>.calculatePercentages(invoiceAmount: Money): List<Int> {
  return when (PaymentRequestsConfig.fromPaymentRequests(this)) {
    FULL -> listOf(100)
    DEPOSIT_REMAINDER -> {
      // The deposit is a share of the whole invoice, and the remainder takes whatever is left of
      // 100, so the two always sum to 100.
      val depositPercentage = calculatePercentageForDeposit(this.first(), invoiceAmount)
      listOf(depositPercentage, 100 - depositPercentage)
    }
    DEPOSIT_INSTALLMENTS -> {
      val depositPercentage = calculatePercentageForDeposit(this.first(), invoiceAmount)
      // Installments after a deposit are percentages of this balance, not of the invoice total.
      val balanceAmount = calculateBalanceAmount(this, invoiceAmount)
      this.drop(1)
          .map { calculatePercentageForInstallment(it, balanceAmount) }
          .toMutableList()
          .apply { add(0, depositPercentage) }
    }
    // Without a deposit, every installment is a share of the full invoice amount.
    INSTALLMENTS -> map { calculatePercentageForInstallment(it, invoiceAmount) }
    INVALID -> throw IllegalStateException("Invalid payment request config: ${this.map { it.amount_type }}")
  }
}

/**
 * Takes a list of stored percentage amounts and performs the calculations to get
 * the [Money] values for each installment and deposit.
 * When the percentages add up to 100, each amount is taken from the remaining
 * balance so that the amounts add up to [totalMoney].
 */
fun List<Int>.calculatePercentageAmounts(totalMoney: Money): List<Money> {
  // Any sum other than 100 scales each percentage on its own with HALF_DOWN, so those amounts need
  // not add up to the total.
  return when (this.sum()) {
    100 -> {
      var remaining = totalMoney
      var totalPercentageRemaining = 100
      this.map { percentage ->
        if (percentage == 0) {
          MoneyBuilder.of(0L, totalMoney.currency_code)
        } else {
          // Shares come from what is left rather than from the original total. For 100 cents at
          // 33/33/34 this gives 33/100 of 100 = 33, then 33/67 of 67 = 33, then 34/34 of 34 = 34.
          // The last non-zero share has fraction 1 and absorbs any rounding.
          val fraction = percentage fractionOf totalPercentageRemaining

          (remaining times fraction)
              .also {
                remaining -= it
                totalPercentageRemaining -= percentage
              }
        }
      }
    }
    else -> this.map { totalMoney times it }
  }
}

private fun calculatePercentageForInstallment(
  installment: PaymentRequest,
  balanceAmount: Money
): Int = when (installment.amount_type) {
  FIXED_INSTALLMENT -> installment.fixed_amount.toPercentage(of = balanceAmount)
  PERCENTAGE_INSTALLMENT -> installment.percentage_amount.toInt()
  else -> throw IllegalArgumentException("$installment is not an installment")
}

private fun calculatePercentageForDeposit(
  deposit: PaymentRequest,
  totalAmount: Money
): Int = when (deposit.amount_type){
  FIXED_DEPOSIT -> deposit.fixed_amount.toPercentage(of = totalAmount)
  PERCENTAGE_DEPOSIT -> deposit.percentage_amount.toInt()
  else -> throw IllegalArgumentException("$deposit is not Deposit")
}

/**
 * Only the divide by 100 rounds, and it rounds half down: 1050 × 15 = 15750, and 15750 / 100 =
 * 157.5, giving 157.
 */
private infix fun Money.times(percentage: Int): Money =
  MoneyMath.divide(
      MoneyMath.multiply(this, percentage.toBigDecimal(), UNNECESSARY),
      100.toBigDecimal(),
      HALF_DOWN
  )

private infix fun Money.times(bigDecimalFraction: BigDecimal): Money =
  MoneyMath.multiply(this, bigDecimalFraction, HALF_UP)

private operator fun Money.minus(other: Money): Money =
  MoneyMath.subtract(this, other)

/**
 * intValueExact throws ArithmeticException when the ratio times 100 has a fractional part or falls
 * outside the Int range.
 */
private infix fun Money.toPercentage(of: Money): Int =
  MoneyMath.divide(this, of, HALF_DOWN)
      .multiply(100.toBigDecimal())
      .intValueExact()

/**
 * DECIMAL128 lets non-terminating ratios such as 1/3 round to 34 significant digits instead of
 * throwing.
 */
private infix fun Int.fractionOf(denominator: Int): BigDecimal =
  this.toBigDecimal().divide(denominator.toBigDecimal(), DECIMAL128)
