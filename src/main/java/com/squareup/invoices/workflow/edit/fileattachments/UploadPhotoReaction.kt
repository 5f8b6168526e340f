/*
 * Starts an upload from the image viewer by entering UploadingImage with the viewed image's status
 * and metadata. Only images opened for upload may go on: the viewing type must be Upload, and its
 * validation info is handed to the new state.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.UploadingImage
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.ViewingImage
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.ViewingImageType
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.UploadPhoto
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

/**
 * The state must be ViewingImage, or the casts in invoke throw.
 */
internal class UploadPhotoReaction(
  private val state: InvoiceAttachmentState
) : (UploadPhoto) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: UploadPhoto): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // Read into a local val so the check below smart-casts it to Upload, letting
      // uploadValidationInfo be read without another cast.
      val viewingImageType = (state as ViewingImage).viewingImageType
      // check throws IllegalStateException with this message for any viewing type other than
      // Upload.
      check(viewingImageType is ViewingImageType.Upload) {
        "Cannot upload when we're in non upload state"
      }

      return EnterState(
          UploadingImage(
              attachmentStatus = (state as ViewingImage).attachmentStatus,
              fileMetadata = (state as ViewingImage).fileMetadata,
              uploadValidationInfo = viewingImageType.uploadValidationInfo
          )
      )
    }
}
