package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.UploadPhoto

/** Passes through [InvoiceAttachmentEvent.UploadPhoto] events; any other event maps to null.*/
internal object UploadPhotoEventFilter : (Any) -> UploadPhoto? {
  override fun invoke(it: Any): UploadPhoto? {
    // Uses a safe cast, so a non-matching event yields null and never throws.
    return it as? UploadPhoto
  }
}
