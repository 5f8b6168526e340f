package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.UpdatePhoto

/** Passes through [InvoiceAttachmentEvent.UpdatePhoto] events; any other event maps to null.*/
internal object UpdatePhotoEventFilter : (Any) -> UpdatePhoto? {
  override fun invoke(it: Any): UpdatePhoto? {
    // Uses a safe cast, so a non-matching event never throws; it yields null.
    return it as? UpdatePhoto
  }
}
