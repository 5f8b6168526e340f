/*
 * Lists the events the attachment workflow accepts: Start, the dialog picks, image actions, error
 * and success acknowledgements, back presses and external viewing. Only Start and
 * AttachmentTitleUpdated carry data; the rest are singletons.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.StartAttachmentInfo

sealed class InvoiceAttachmentEvent {
  data class Start(val info: StartAttachmentInfo) : InvoiceAttachmentEvent()
  object TakePhoto : InvoiceAttachmentEvent()
  object ChoosePhoto : InvoiceAttachmentEvent()
  object AttachPdf : InvoiceAttachmentEvent()
  object DialogDismissed : InvoiceAttachmentEvent()
  object BackPressed : InvoiceAttachmentEvent()
  data class AttachmentTitleUpdated(val title: String) : InvoiceAttachmentEvent()
  object UploadPhoto : InvoiceAttachmentEvent()
  object UpdatePhoto : InvoiceAttachmentEvent()
  object RemoveImage : InvoiceAttachmentEvent()
  object ErrorDialogDismissed : InvoiceAttachmentEvent()
  object UploadSuccessDone : InvoiceAttachmentEvent()
  object ViewExternal : InvoiceAttachmentEvent()
}
