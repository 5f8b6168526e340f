package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.ErrorDialogDismissed

/** Passes through [ErrorDialogDismissed] events; any other event maps to null.*/
internal object ErrorDialogDismissedEventFilter3 : (Any) -> InvoiceAttachmentEvent.ErrorDialogDismissed? {
  override fun invoke(it: Any): InvoiceAttachmentEvent.ErrorDialogDismissed? {
    // The return type and the cast name the same imported class, so this matches
    // ErrorDialogDismissedEventFilter2.
    return it as? ErrorDialogDismissed
  }
}
