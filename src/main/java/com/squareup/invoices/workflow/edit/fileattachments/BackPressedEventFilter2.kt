package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.BackPressed

/** Passes through [BackPressed] events; any other event maps to null.*/
internal object BackPressedEventFilter2 : (Any) -> BackPressed? {
  override fun invoke(it: Any): BackPressed? {
    // Behaves like BackPressedEventFilter; unrelated events yield null, never an exception.
    return it as? BackPressed
  }
}
