package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.ErrorDialogDismissed

/** Passes through [ErrorDialogDismissed] events; any other event maps to null.*/
internal object ErrorDialogDismissedEventFilter2 : (Any) -> ErrorDialogDismissed? {

  override fun invoke(it: Any): ErrorDialogDismissed? {
    // Same check as ErrorDialogDismissedEventFilter; unrelated events give null rather than
    // throwing.
    return it as? ErrorDialogDismissed
  }
}
