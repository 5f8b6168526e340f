package com.squareup.invoices

import com.squareup.protos.client.invoice.PaymentRequest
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
