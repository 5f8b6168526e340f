/*
 * Applies a title edit while an image downloads, staying in DownloadingImage with new file
 * metadata whose title is replaced.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.DownloadingImage
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.AttachmentTitleUpdated
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

/**
 * Requires a DownloadingImage state; any other state throws ClassCastException on the cast.
 */
internal class DownloadingImageTitleUpdatedReaction(
  private val state: InvoiceAttachmentState
) : (AttachmentTitleUpdated) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: AttachmentTitleUpdated): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // Token and downloading type carry over, so a later update or remove still targets the same
      // attachment, and an update reports the new title.
      return EnterState(
          DownloadingImage(
              attachmentToken = (state as DownloadingImage).attachmentToken,
              fileMetadata = (state as DownloadingImage)
                  .fileMetadata.copy(title = it.title),
              downloadingImageType = (state as DownloadingImage).downloadingImageType
          )
      )
    }
}
