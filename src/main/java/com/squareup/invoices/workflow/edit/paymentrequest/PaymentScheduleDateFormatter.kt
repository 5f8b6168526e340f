package com.squareup.invoices.workflow.edit.paymentrequest

import com.squareup.protos.client.invoice.PaymentRequest

/**
 * Formats when a payment request is due, with or without its "Due" label.
 */
interface PaymentScheduleDateFormatter {
  fun formatDueDate(
    request: PaymentRequest,
    includeLabel: Boolean
  ): String
}
