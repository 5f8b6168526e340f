package com.squareup.invoices.workflow.edit.paymentrequest

import com.squareup.protos.client.invoice.PaymentRequest

/**
 * The payment request whose due date is picked, its index and the whole schedule it belongs to.
 */
data class PaymentScheduleDatePickerProps(
  val paymentRequest: PaymentRequest,
  val index: Int,
  val paymentRequests: List<PaymentRequest>
)
