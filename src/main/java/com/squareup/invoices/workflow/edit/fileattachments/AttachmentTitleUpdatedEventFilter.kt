package com.squareup.invoices.workflow.edit.fileattachments

/** Passes through [InvoiceAttachmentEvent.AttachmentTitleUpdated] events; any other event maps to null.*/
internal object AttachmentTitleUpdatedEventFilter : (Any) -> InvoiceAttachmentEvent.AttachmentTitleUpdated? {
  override fun invoke(it: Any): InvoiceAttachmentEvent.AttachmentTitleUpdated? {
    // A safe cast, so unrelated events give null rather than throwing ClassCastException.
    return it as? InvoiceAttachmentEvent.AttachmentTitleUpdated
  }
}
