package com.squareup.invoices

import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT

/** A deposit, fixed or percentage. */
fun PaymentRequest.isDepositRequest(): Boolean =
  amount_type == FIXED_DEPOSIT || amount_type == PERCENTAGE_DEPOSIT

/** An installment, fixed or percentage. */
fun PaymentRequest.isInstallment(): Boolean =
  amount_type == FIXED_INSTALLMENT || amount_type == PERCENTAGE_INSTALLMENT

/**
 * Schedule order: the deposit first, then the installments, then the remainder; requests of one
 * kind by how many days after the invoice date they are due, a missing day count first.
 */
fun comparePaymentRequests(
  first: PaymentRequest,
  second: PaymentRequest
): Int = compareValuesBy(first, second, { it.scheduleRank() }, { it.relative_due_on })

/** The requests in schedule order (see comparePaymentRequests). */
fun List<PaymentRequest>.sortedPaymentRequests(): List<PaymentRequest> =
  sortedWith(Comparator { first, second -> comparePaymentRequests(first, second) })

private fun PaymentRequest.scheduleRank(): Int = when {
  isDepositRequest() -> 0
  isInstallment() -> 1
  else -> 2
}

/**
 * The number of the installment at index among the requests: the installments are counted up to
 * and including it, so the first installment is 1 whether or not a deposit comes before it.
 */
fun calculateInstallmentNumber(
  paymentRequests: List<PaymentRequest>,
  index: Int
): Int = paymentRequests.take(index + 1).count { it.isInstallment() }

/** See calculateInstallmentNumber. */
@JvmName("calculateInstallmentNumberOf")
fun List<PaymentRequest>.calculateInstallmentNumber(index: Int): Int =
  calculateInstallmentNumber(this, index)

/** The remainder request of a payment schedule; throws if the requests have none. */
fun getRemainderPaymentRequest(paymentRequests: List<PaymentRequest>): PaymentRequest =
  paymentRequests.first { it.amount_type == PaymentRequest.AmountType.REMAINDER }

@JvmName("getRemainderPaymentRequestOf")
fun List<PaymentRequest>.getRemainderPaymentRequest(): PaymentRequest =
  getRemainderPaymentRequest(this)

/** How many installments splitting the balance starts with: the fewest a split holds. */
const val DEFAULT_INSTALLMENT_COUNT = 2

/** Days between a new installment's due date and the one before it. */
private const val DAYS_BETWEEN_INSTALLMENTS = 30L

/**
 * Splits the balance into installments, or adds [count] more to a split balance. The remainder is
 * replaced by [count] installments that share the balance's 100 percent evenly (the first takes
 * what doesn't divide), the first due when the remainder was and each next one 30 days later. An
 * added installment is due 30 days after the last one and starts at zero, of the installments'
 * amount type. Each new request keeps the reminders, payment source and instrument of the one it
 * is made from.
 */
fun List<PaymentRequest>.addDefaultInstallments(
  count: Int = DEFAULT_INSTALLMENT_COUNT
): List<PaymentRequest> {
  val remainder = firstOrNull { it.amount_type == PaymentRequest.AmountType.REMAINDER }
  if (remainder != null) {
    val dueOn = remainder.relative_due_on ?: 0L
    val installments = (0 until count).map { i ->
      remainder.newBuilder()
        .amount_type(PERCENTAGE_INSTALLMENT)
        .fixed_amount(null)
        .percentage_amount((100L / count) + if (i == 0) 100L % count else 0L)
        .relative_due_on(dueOn + i * DAYS_BETWEEN_INSTALLMENTS)
        .build()
    }
    return filter { it !== remainder } + installments
  }
  val last = last { it.isInstallment() }
  val isFixed = last.amount_type == FIXED_INSTALLMENT
  val added = (1..count).map { i ->
    last.newBuilder()
      .fixed_amount(if (isFixed) Money.Builder().amount(0L).currency_code(last.fixed_amount?.currency_code).build() else null)
      .percentage_amount(if (isFixed) null else 0L)
      .relative_due_on((last.relative_due_on ?: 0L) + i * DAYS_BETWEEN_INSTALLMENTS)
      .build()
  }
  return this + added
}

/**
 * Joins the installments back into one remainder, due when the first installment was; a deposit
 * before them stays.
 */
fun List<PaymentRequest>.removeInstallments(): List<PaymentRequest> {
  val first = firstOrNull { it.isInstallment() } ?: return this
  val remainder = first.newBuilder()
    .amount_type(PaymentRequest.AmountType.REMAINDER)
    .fixed_amount(null)
    .percentage_amount(null)
    .build()
  return filterNot { it.isInstallment() } + remainder
}

/**
 * Puts a deposit before the requests: a zero percent deposit without tipping, due when the first
 * request is, with its reminders, payment source and instrument.
 */
fun List<PaymentRequest>.addDeposit(): List<PaymentRequest> {
  if (any { it.isDepositRequest() }) return this
  val first = first()
  val deposit = first.newBuilder()
    .amount_type(PERCENTAGE_DEPOSIT)
    .fixed_amount(null)
    .percentage_amount(0L)
    .tipping_enabled(false)
    .build()
  return listOf(deposit) + this
}

/** The requests without their deposit. */
fun List<PaymentRequest>.removeDeposit(): List<PaymentRequest> = filterNot { it.isDepositRequest() }
