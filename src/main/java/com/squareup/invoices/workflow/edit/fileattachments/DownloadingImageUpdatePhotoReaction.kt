/*
 * Ends the workflow with Updated when the user saves changes to an image that is still
 * downloading, reporting its token and the title currently held in the state.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.DownloadingImage
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult.Updated
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.UpdatePhoto
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction

/**
 * The state must be DownloadingImage, or invoke throws on the cast.
 */
internal class DownloadingImageUpdatePhotoReaction(
  private val state: InvoiceAttachmentState
) : (UpdatePhoto) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: UpdatePhoto): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // The title is read from the state metadata, so an earlier edit through
      // DownloadingImageTitleUpdatedReaction shows up here; renaming to "Receipt" yields
      // updatedTitle "Receipt".
      return FinishWith(
          Updated(
              attachmentToken = (state as DownloadingImage).attachmentToken,
              updatedTitle = (state as DownloadingImage).fileMetadata.title
          )
      )
    }
}
