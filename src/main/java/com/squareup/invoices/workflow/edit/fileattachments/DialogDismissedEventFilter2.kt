package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.DialogDismissed

/** Passes through [DialogDismissed] events; any other event maps to null.*/
internal object DialogDismissedEventFilter2 : (Any) -> InvoiceAttachmentEvent.DialogDismissed? {
  /**
   * The full and imported names denote one type; non-matching events map to null.
   */
  override fun invoke(it: Any): InvoiceAttachmentEvent.DialogDismissed? = it as? DialogDismissed
}
