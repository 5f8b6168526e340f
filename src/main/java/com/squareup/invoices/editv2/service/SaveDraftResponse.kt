/*
 * Wraps the outcome of a save-draft call for either a single invoice or a recurring series, so
 * callers can check success and read the saved invoice without caring which kind it was. Both
 * accessors switch on the subclass and then on the SuccessOrFailure case. Check isSuccess before
 * reading invoice, because invoice throws on a failure.
 */
package com.squareup.invoices.editv2.service

import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.SaveDraftInvoiceResponse
import com.squareup.protos.client.invoice.SaveDraftRecurringSeriesResponse
import com.squareup.receiving.SuccessOrFailure

/**
 * Represents a response to a "save draft" call that can contain either a
 * [SaveDraftInvoiceResponse] or a [SaveDraftRecurringSeriesResponse]
 */
sealed class SaveDraftResponse {
  /**
   * True only when the wrapped result is HandleSuccess, for either subclass.
   */
  val isSuccess: Boolean
    get() = when (this) {
      is SingleInvoice -> successOrFailure is SuccessOrFailure.HandleSuccess
      is Recurring -> successOrFailure is SuccessOrFailure.HandleSuccess
    }

  /**
   * For a recurring series the invoice is the series template's template. On ShowFailure this
   * throws IllegalStateException through error().
   */
  val invoice: Invoice
    get() = when (this) {
      is SingleInvoice -> when (val successOrFailure = successOrFailure) {
        is SuccessOrFailure.HandleSuccess -> successOrFailure.response.invoice.invoice
        is SuccessOrFailure.ShowFailure -> error("SaveDraftResponse was a failure - does not have an invoice.")
      }
      is Recurring -> when (val successOrFailure = successOrFailure) {
        is SuccessOrFailure.HandleSuccess ->
          successOrFailure.response.recurring_invoice.recurring_series_template.template
        is SuccessOrFailure.ShowFailure -> error("SaveDraftResponse was a failure - does not have an invoice.")
      }
    }

  data class SingleInvoice(
    val successOrFailure: SuccessOrFailure<SaveDraftInvoiceResponse>
  ) : SaveDraftResponse()

  data class Recurring(
    val successOrFailure: SuccessOrFailure<SaveDraftRecurringSeriesResponse>
  ) : SaveDraftResponse()
}
