/*
 * Ends the workflow with Removed when the user removes an image that is still downloading, naming
 * the attachment by its token.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.DownloadingImage
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult.Removed
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.RemoveImage
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction

/**
 * The state must be DownloadingImage, or the cast in invoke throws ClassCastException.
 */
internal class DownloadingImageRemoveImageReaction(
  private val state: InvoiceAttachmentState
) : (RemoveImage) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: RemoveImage): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // Only the token is reported; title edits made while downloading are not part of this
      // result.
      return FinishWith(Removed(attachmentToken = (state as DownloadingImage).attachmentToken))
    }
}
