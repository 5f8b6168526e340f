/*
 * Turns the outcome of image compression into the ViewingImage state for an upload. A successful
 * result points the attachment at the compressed local file, while a failed one points it at the
 * uri already held in the CompressingPhoto state. The title and preserved extension from that
 * state become the file metadata, and its upload validation info goes into the Upload viewing
 * type.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.camerahelper.ImageCompressor
import com.squareup.camerahelper.ImageCompressor.CompressionResult
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentStatus
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileMetadata
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.CompressingPhoto
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.ViewingImage
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.ViewingImageType
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

/**
 * The state must be CompressingPhoto; every cast in invoke throws otherwise.
 */
internal class CompressionResultReaction(
  private val state: InvoiceAttachmentState
) : (ImageCompressor.CompressionResult) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: ImageCompressor.CompressionResult): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
      // A failed compression falls back to the original uri.
      val attachmentStatus = when (it) {
        is ImageCompressor.CompressionResult.Failed -> AttachmentStatus.Local.LocalUri((state as CompressingPhoto).uri)
        is CompressionResult.Success -> AttachmentStatus.Local.LocalFile(it.file)
      }
      // The MIME type is image/jpeg for both outcomes, including the fallback to the uncompressed
      // uri.
      val fileMetadata = FileMetadata(
          (state as CompressingPhoto).title,
          (state as CompressingPhoto).extensionToPreserve,
          "image/jpeg"
      )
      // The Upload viewing type is what lets UploadPhotoReaction's check pass once the user
      // uploads from this state.
      return EnterState(
          ViewingImage(
              attachmentStatus = attachmentStatus,
              fileMetadata = fileMetadata,
              viewingImageType = ViewingImageType.Upload(
                  uploadValidationInfo =
                  (state as CompressingPhoto).uploadValidationInfo
              )
          )
      )
    }
}
