package com.squareup.invoices.workflow.edit.fileattachments

/** Passes through [InvoiceAttachmentEvent.RemoveImage] events; any other event maps to null.*/
internal object RemoveImageEventFilter : (Any) -> InvoiceAttachmentEvent.RemoveImage? {
  override fun invoke(it: Any): InvoiceAttachmentEvent.RemoveImage? {
    // The safe cast returns null for unrelated events and never throws.
    return it as? InvoiceAttachmentEvent.RemoveImage
  }
}
