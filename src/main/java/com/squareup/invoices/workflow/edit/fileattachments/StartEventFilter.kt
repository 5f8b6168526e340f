package com.squareup.invoices.workflow.edit.fileattachments

/** Passes through [InvoiceAttachmentEvent.Start] events; any other event maps to null.*/
internal object StartEventFilter : (Any) -> InvoiceAttachmentEvent.Start? {
  override fun invoke(it: Any): InvoiceAttachmentEvent.Start? {
    // The safe cast yields null instead of throwing for unrelated events.
    return it as? InvoiceAttachmentEvent.Start
  }
}
