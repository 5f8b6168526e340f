package com.squareup.invoices.workflow.edit.fileattachments

/** Passes through [InvoiceAttachmentEvent.BackPressed] events; any other event maps to null.*/
internal object BackPressedEventFilter : (Any) -> InvoiceAttachmentEvent.BackPressed? {

  override fun invoke(it: Any): InvoiceAttachmentEvent.BackPressed? {
    // The safe cast returns null for unrelated events and never throws.
    return it as? InvoiceAttachmentEvent.BackPressed
  }
}
