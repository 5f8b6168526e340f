/*
 * Outcome of the payment amount step: either a chosen Money amount or a cancellation.
 */
package com.squareup.invoices.ui.payinvoice

import com.squareup.protos.common.Money

sealed class InvoicePaymentAmountResult {
  data class Saved(val amount: Money) : InvoicePaymentAmountResult()
  object Canceled : InvoicePaymentAmountResult()
}
