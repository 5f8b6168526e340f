package com.squareup.invoices

import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType
import com.squareup.protos.common.Money
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Each request with the amount it asks for, in the list's order, or null when the requests form
 * no valid schedule. A deposit is its fixed amount or its share of [invoiceAmount]; installments
 * are their fixed amounts or their shares of what the deposit leaves (of [invoiceAmount] without a
 * deposit), percentage installments that make up all of it splitting it exactly; the remainder
 * takes what is left.
 */
fun calculateAmounts(
  paymentRequests: List<PaymentRequest>,
  invoiceAmount: Money
): List<Pair<PaymentRequest, Money>>? {
  if (PaymentRequestsConfig.fromPaymentRequests(paymentRequests) == PaymentRequestsConfig.INVALID) {
    return null
  }
  val balance = calculateBalanceAmount(paymentRequests, invoiceAmount)
  val installments = paymentRequests.filter { it.isInstallment() }
  val percentages = installments.map { it.percentage_amount?.toInt() ?: 0 }
  val exactSplit = installments.isNotEmpty() &&
    installments.all { it.amount_type == AmountType.PERCENTAGE_INSTALLMENT } &&
    percentages.sum() == 100
  val installmentAmounts = if (exactSplit) {
    installments.zip(percentages.calculatePercentageAmounts(balance)).toMap()
  } else {
    installments.associateWith { amountOf(it, balance) }
  }
  val deposit = MoneyMath.subtract(invoiceAmount, balance)
  val allotted = installmentAmounts.values.fold(deposit) { sum, amount -> MoneyMath.sum(sum, amount) }
  return paymentRequests.map { request ->
    request to when {
      request.isDepositRequest() -> deposit
      request.isInstallment() -> installmentAmounts.getValue(request)
      else -> MoneyMath.subtract(invoiceAmount, allotted)
    }
  }
}

@JvmName("calculateAmountsOf")
fun List<PaymentRequest>.calculateAmounts(invoiceAmount: Money): List<Pair<PaymentRequest, Money>>? =
  calculateAmounts(this, invoiceAmount)

/** What is left of [invoiceAmount] once the deposit (if any) is taken out. */
fun calculateBalanceAmount(
  paymentRequests: List<PaymentRequest>,
  invoiceAmount: Money
): Money {
  val deposit = paymentRequests.firstOrNull { it.isDepositRequest() } ?: return invoiceAmount
  return MoneyMath.subtract(invoiceAmount, amountOf(deposit, invoiceAmount))
}

@JvmName("calculateBalanceAmountOf")
fun List<PaymentRequest>.calculateBalanceAmount(invoiceAmount: Money): Money =
  calculateBalanceAmount(this, invoiceAmount)

/** A fixed request's own amount, or its percentage of [base], halves rounded down. */
private fun amountOf(
  request: PaymentRequest,
  base: Money
): Money = when (request.amount_type) {
  AmountType.FIXED_DEPOSIT, AmountType.FIXED_INSTALLMENT ->
    request.fixed_amount ?: MoneyBuilder.of(0, base.currency_code)
  else -> MoneyMath.divide(
    MoneyMath.multiply(base, BigDecimal.valueOf(request.percentage_amount ?: 0L), RoundingMode.UNNECESSARY),
    BigDecimal(100),
    RoundingMode.HALF_DOWN
  )
}
