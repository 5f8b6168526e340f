package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.RemoveImage

/** Passes through [RemoveImage] events; any other event maps to null.*/
internal object RemoveImageEventFilter2 : (Any) -> RemoveImage? {

  override fun invoke(it: Any): RemoveImage? {
    // Same check as RemoveImageEventFilter; unrelated events yield null, never an exception.
    return it as? RemoveImage
  }
}
