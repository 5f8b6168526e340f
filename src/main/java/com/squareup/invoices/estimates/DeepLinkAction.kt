/*
 * Sealed set of deep link outcomes: a draft invoice to show, an id to show in detail, or a fetch
 * failure.
 */
package com.squareup.invoices.estimates

import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.receiving.FailureMessage

sealed class DeepLinkAction {
  data class ViewDraft(
    val draftInvoice: InvoiceDisplayDetails
  ) : DeepLinkAction()

  data class ViewDetail(
    val id: String
  ) : DeepLinkAction()

  data class ErrorFetching(
    val failureMessage: FailureMessage
  ) : DeepLinkAction()
}
