package com.squareup.invoices

import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult

/** Handles the result of attaching a file to an invoice. */
interface InvoiceFileAttachmentResultHandler {
  /**
   * Called with the outcome of a single attachment attempt.
   */
  fun handleResult(result: InvoiceAttachmentResult)
}
