/*
 * Receives the payment amount outcome, either saved or canceled, when the step ends.
 */
package com.squareup.invoices.ui.payinvoice

interface InvoicePaymentAmountResultHandler {
  fun handleResult(result: InvoicePaymentAmountResult)
}
