/*
 * After an upload error is dismissed, returns to viewing the image that failed to upload, rebuilt
 * from the ErrorUploading state.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.ViewingImageType
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

internal class UploadErrorDismissedReaction(
  private val state: InvoiceAttachmentState,
) : (InvoiceAttachmentEvent.ErrorDialogDismissed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  /**
   * The state must be ErrorUploading. Its attachment status and file metadata are reused, and the
   * viewing type is Upload with the same validation info, so the image is shown again as an upload
   * rather than an update.
   */
  override fun invoke(
    it: InvoiceAttachmentEvent.ErrorDialogDismissed,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    // Return to viewing image
    return EnterState(
      InvoiceAttachmentState.ViewingImage(
        (state as InvoiceAttachmentState.ShowError.ErrorUploading).attachmentStatus,
        state.fileMetadata,
        ViewingImageType.Upload(state.uploadValidationInfo),
      ),
    )
  }
}
