package com.squareup.invoices

import com.squareup.protos.client.invoice.PaymentRequest

/**
 * The shapes a payment schedule may take; any other list of requests is INVALID.
 */
enum class PaymentRequestsConfig {
  FULL,
  DEPOSIT_REMAINDER,
  INSTALLMENTS,
  DEPOSIT_INSTALLMENTS,
  INVALID;

  companion object {
    @JvmStatic
    fun fromPaymentRequests(paymentRequests: List<PaymentRequest>): PaymentRequestsConfig =
      when {
        paymentRequests.isFull() -> FULL
        paymentRequests.isDepositRemainder() -> DEPOSIT_REMAINDER
        paymentRequests.isDepositInstallment() -> DEPOSIT_INSTALLMENTS
        paymentRequests.isInstallments() -> INSTALLMENTS
        else -> INVALID
      }
  }
}
