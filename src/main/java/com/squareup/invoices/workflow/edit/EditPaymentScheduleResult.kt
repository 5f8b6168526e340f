package com.squareup.invoices.workflow.edit

import com.squareup.protos.client.invoice.PaymentRequest

/**
 * How the payment schedule editor ended: the saved payment requests, or nothing changed.
 */
sealed class EditPaymentScheduleResult {
  data class Saved(val paymentRequests: List<PaymentRequest>) : EditPaymentScheduleResult()

  object Canceled : EditPaymentScheduleResult()
}
