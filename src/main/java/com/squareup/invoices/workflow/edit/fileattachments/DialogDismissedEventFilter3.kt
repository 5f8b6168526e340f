/*
 * Casts any value to DialogDismissed with a safe cast, giving null otherwise.
 */
package com.squareup.invoices.workflow.edit.fileattachments

private object DialogDismissedEventFilter3 : Function1<Any, InvoiceAttachmentEvent.DialogDismissed?> {
  override operator fun invoke(it: Any) = it as? InvoiceAttachmentEvent.DialogDismissed
}
