package com.squareup.invoices.workflow.edit.fileattachments

private object AttachmentTitleUpdatedEventFilter : Function1<Any, InvoiceAttachmentEvent.AttachmentTitleUpdated?> {
  /**
   * Returns null for any other event, so only AttachmentTitleUpdated passes.
   */
  override operator fun invoke(it: Any) = it as? InvoiceAttachmentEvent.AttachmentTitleUpdated
}
