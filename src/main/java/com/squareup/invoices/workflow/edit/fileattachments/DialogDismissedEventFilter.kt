/*
 * Narrows any event to DialogDismissed with as?, returning null for every other type.
 */
package com.squareup.invoices.workflow.edit.fileattachments

internal object DialogDismissedEventFilter : (Any) -> InvoiceAttachmentEvent.DialogDismissed? {
  override fun invoke(it: Any): InvoiceAttachmentEvent.DialogDismissed? {
    return it as? InvoiceAttachmentEvent.DialogDismissed
  }
}
