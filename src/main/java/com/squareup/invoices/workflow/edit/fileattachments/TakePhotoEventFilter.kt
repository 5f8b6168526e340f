/*
 * Casts any value to TakePhoto with a safe cast, giving null otherwise.
 */
package com.squareup.invoices.workflow.edit.fileattachments

private object TakePhotoEventFilter : Function1<Any, InvoiceAttachmentEvent.TakePhoto?> {
  override operator fun invoke(it: Any) = it as? InvoiceAttachmentEvent.TakePhoto
}
