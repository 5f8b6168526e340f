package com.squareup.invoices.workflow.edit.fileattachments

/** Passes through [InvoiceAttachmentEvent.ErrorDialogDismissed] events; any other event maps to null.*/
internal object ErrorDialogDismissedEventFilter : (Any) -> InvoiceAttachmentEvent.ErrorDialogDismissed? {
  override fun invoke(it: Any): InvoiceAttachmentEvent.ErrorDialogDismissed? {
    // Uses a safe cast, so a non-matching event yields null and never throws.
    return it as? InvoiceAttachmentEvent.ErrorDialogDismissed
  }
}
