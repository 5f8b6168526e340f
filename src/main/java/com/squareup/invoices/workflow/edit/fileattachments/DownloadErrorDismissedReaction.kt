/*
 * Returns from a download error to viewing the image once the error dialog is dismissed. The
 * attachment status and file metadata of the ErrorDownloading state are reused as they are, while
 * the reactor's toViewingImageType turns that state's downloading image type and attachment token
 * into the viewing type.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.ShowError.ErrorDownloading
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.ViewingImage
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.ErrorDialogDismissed
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

/**
 * The state must be ErrorDownloading, or the casts in invoke throw; the reactor supplies the type
 * conversion.
 */
internal class DownloadErrorDismissedReaction(
  private val reactor: InvoiceFileAttachmentReactor,
  private val state: InvoiceAttachmentState
) : (ErrorDialogDismissed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: ErrorDialogDismissed): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // run makes the reactor the receiver so toViewingImageType, declared on it, can be called.
      val type = reactor.run {
        toViewingImageType(
            (
                state as
                    ErrorDownloading).downloadingImageType, (state as ErrorDownloading).attachmentToken
        )
      }

      return EnterState(
          ViewingImage(
              attachmentStatus = (state as ErrorDownloading).attachmentStatus,
              fileMetadata = (state as ErrorDownloading).fileMetadata,
              viewingImageType = type
          )
      )
    }
}
