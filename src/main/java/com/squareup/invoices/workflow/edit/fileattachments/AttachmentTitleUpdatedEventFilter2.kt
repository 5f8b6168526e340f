package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.AttachmentTitleUpdated

/** Passes through [InvoiceAttachmentEvent.AttachmentTitleUpdated] events; any other event maps to null.*/
internal object AttachmentTitleUpdatedEventFilter2 : (Any) -> AttachmentTitleUpdated? {
  override fun invoke(it: Any): AttachmentTitleUpdated? {
    // Same check as AttachmentTitleUpdatedEventFilter; the imported short name refers to the same
    // type.
    return it as? AttachmentTitleUpdated
  }
}
