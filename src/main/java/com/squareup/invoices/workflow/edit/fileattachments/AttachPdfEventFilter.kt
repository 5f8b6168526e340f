/*
 * Casts any value to AttachPdf with a safe cast, giving null otherwise.
 */
package com.squareup.invoices.workflow.edit.fileattachments

private object AttachPdfEventFilter : Function1<Any, InvoiceAttachmentEvent.AttachPdf?> {
  override operator fun invoke(it: Any) = it as? InvoiceAttachmentEvent.AttachPdf
}
