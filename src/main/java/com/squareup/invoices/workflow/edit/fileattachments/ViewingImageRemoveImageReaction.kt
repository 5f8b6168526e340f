/*
 * Removes an existing attachment. From an update-mode image view, it asks the reactor to delete
 * the file for the attachment status and ends the flow with Removed, carrying the attachment's
 * token.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.ViewingImageType
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction

internal class ViewingImageRemoveImageReaction(
  private val state: InvoiceAttachmentState,
  private val reactor: InvoiceFileAttachmentReactor,
) : (InvoiceAttachmentEvent.RemoveImage) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.RemoveImage,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    val viewingImageType = (state as InvoiceAttachmentState.ViewingImage).viewingImageType
    // check throws IllegalStateException in upload mode, because only Update carries an
    // attachmentToken. Past this line, viewingImageType is smart-cast to Update.
    check(viewingImageType is ViewingImageType.Update) {
      "Cannot remove when we're in non update state"
    }
    // Deletion is requested before finishing; state is already smart-cast to ViewingImage here.
    reactor.attemptDeleteFile(state.attachmentStatus)
    return FinishWith(InvoiceAttachmentResult.Removed(viewingImageType.attachmentToken))
  }
}
