/*
 * Wraps the result of deleting a draft in one of two cases, recurring series or single invoice, so
 * callers can branch on which server response type the SuccessOrFailure carries.
 */
package com.squareup.invoices.editv2.service

import com.squareup.protos.client.invoice.DeleteDraftRecurringSeriesResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.protos.client.invoice.DeleteDraftResponse as DeleteDraftInvoiceResponse

/**
 * A response for deleting an [Invoice] draft.
 */
sealed class DeleteDraftResponse {
  data class Recurring(
    val successOrFailure: SuccessOrFailure<DeleteDraftRecurringSeriesResponse>
  ) : DeleteDraftResponse()

  data class SingleInvoice(
    val successOrFailure: SuccessOrFailure<DeleteDraftInvoiceResponse>
  ) : DeleteDraftResponse()
}
