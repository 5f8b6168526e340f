package com.squareup.invoices.workflow.edit.fileattachments

/** Passes through [InvoiceAttachmentEvent.UploadSuccessDone] events; any other event maps to null.*/
internal object UploadSuccessDoneEventFilter : (Any) -> InvoiceAttachmentEvent.UploadSuccessDone? {
  override fun invoke(it: Any): InvoiceAttachmentEvent.UploadSuccessDone? {
    // Safe cast: any event other than UploadSuccessDone returns null and never throws.
    return it as? InvoiceAttachmentEvent.UploadSuccessDone
  }
}
