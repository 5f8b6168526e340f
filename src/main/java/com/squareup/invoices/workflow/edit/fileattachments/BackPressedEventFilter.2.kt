package com.squareup.invoices.workflow.edit.fileattachments

private object BackPressedEventFilter : Function1<Any, InvoiceAttachmentEvent.BackPressed?> {
  /**
   * Returns null for any event other than BackPressed, so only BackPressed passes.
   */
  override operator fun invoke(it: Any) = it as? InvoiceAttachmentEvent.BackPressed
}
