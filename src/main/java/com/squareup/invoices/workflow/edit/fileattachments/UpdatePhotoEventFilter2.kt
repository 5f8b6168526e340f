package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.UpdatePhoto

/** Passes through [InvoiceAttachmentEvent.UpdatePhoto] events; any other event maps to null.*/
internal object UpdatePhotoEventFilter2 : (Any) -> UpdatePhoto? {

  override fun invoke(it: Any): UpdatePhoto? {
    // Same check as UpdatePhotoEventFilter; a non-matching event yields null without throwing.
    return it as? UpdatePhoto
  }
}
