package com.squareup.invoices

import com.squareup.common.invoices.R
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.util.Res

/** What a request of a payment schedule is called: a deposit, an installment or the balance. */
fun getPaymentRequestType(
  paymentRequest: PaymentRequest,
  res: Res
): CharSequence = res.getString(
  when {
    paymentRequest.isDepositRequest() -> R.string.partial_payments_deposit
    paymentRequest.isInstallment() -> R.string.partial_payments_installment
    else -> R.string.partial_payments_balance
  }
)

/** The type label of each request (deposit, installment or balance), in the order given. */
fun List<PaymentRequest>.labels(res: Res): List<String> =
  map { getPaymentRequestType(it, res).toString() }
