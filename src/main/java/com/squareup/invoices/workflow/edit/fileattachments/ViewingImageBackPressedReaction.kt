/*
 * Cancels the attachment workflow when back is pressed on the image viewer, after first asking the
 * reactor to try deleting the file behind the viewed attachment.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.ViewingImage
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult.Canceled
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.BackPressed
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction

/**
 * The state must be ViewingImage; the reactor provides the file cleanup.
 */
internal class ViewingImageBackPressedReaction(
  private val reactor: InvoiceFileAttachmentReactor,
  private val state: InvoiceAttachmentState
) : (BackPressed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: BackPressed): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      return reactor.run {
        val attachmentStatus = (state as ViewingImage).attachmentStatus
        // The whole status is passed along, and which statuses lead to a deletion is decided
        // inside the reactor.
        attemptDeleteFile(attachmentStatus)
        // The last expression of run is the block's value, so Canceled is what invoke returns.
        FinishWith(Canceled)
      }
    }
}
