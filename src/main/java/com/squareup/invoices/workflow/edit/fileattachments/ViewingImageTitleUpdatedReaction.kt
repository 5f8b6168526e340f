/*
 * Applies a title edit on the image viewer, staying in ViewingImage with the status and viewing
 * type unchanged and only the metadata title replaced.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.ViewingImage
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.AttachmentTitleUpdated
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

/**
 * The state must be ViewingImage; otherwise invoke throws ClassCastException.
 */
internal class ViewingImageTitleUpdatedReaction(
  private val state: InvoiceAttachmentState
) : (AttachmentTitleUpdated) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: AttachmentTitleUpdated): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // Keeping the viewing type means an Upload image still passes UploadPhotoReaction's check,
      // and that upload then carries the edited title in its metadata.
      return EnterState(
          ViewingImage(
              attachmentStatus = (state as ViewingImage).attachmentStatus,
              fileMetadata = (
                  state as
                      ViewingImage
                  ).fileMetadata.copy(title = it.title),
              viewingImageType = (state as ViewingImage).viewingImageType
          )
      )
    }
}
