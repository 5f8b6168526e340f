/*
 * Turns the outcome of an image upload into the next state. A failure shows an upload error that
 * keeps the image's status and metadata along with the error text. A success asks the reactor to
 * delete the file and then shows the uploaded attachment's metadata.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.util.FileUploadResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

internal class FileUploadResultReaction(
  private val state: InvoiceAttachmentState,
  private val reactor: InvoiceFileAttachmentReactor,
) : (FileUploadResult) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: FileUploadResult,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    // The state must be UploadingImage; any other state throws ClassCastException before the
    // result is examined.
    val uploadingImage = state as InvoiceAttachmentState.UploadingImage
    return when (it) {
      is FileUploadResult.Failure -> EnterState(
        InvoiceAttachmentState.ShowError.ErrorUploading(
          uploadingImage.uploadValidationInfo,
          uploadingImage.attachmentStatus,
          uploadingImage.fileMetadata,
          it.errorTitle,
          it.errorBody,
        ),
      )

      is FileUploadResult.Success -> {
        // Deletion is requested only on this branch. On failure no deletion is asked for, and
        // ErrorUploading keeps the same attachmentStatus.
        reactor.attemptDeleteFile(uploadingImage.attachmentStatus)
        EnterState(InvoiceAttachmentState.UploadSuccess(it.fileAttachmentMetadata))
      }
    }
  }
}
