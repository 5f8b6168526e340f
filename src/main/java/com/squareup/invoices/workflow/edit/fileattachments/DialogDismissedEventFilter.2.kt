package com.squareup.invoices.workflow.edit.fileattachments

private object DialogDismissedEventFilter : Function1<Any, InvoiceAttachmentEvent.DialogDismissed?> {
  /**
   * Returns null for any event other than DialogDismissed, so only DialogDismissed passes.
   */
  override operator fun invoke(it: Any) = it as? InvoiceAttachmentEvent.DialogDismissed
}
