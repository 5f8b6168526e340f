/*
 * Turns an InvoiceAttachmentState into the flat data the image screen renders, using one extension
 * function per field. Each function is a when over the state's subtypes. All of them except
 * showProgress throw IllegalStateException for any state other than DownloadingImage,
 * CompressingPhoto, UploadingImage, ViewingImage or ViewExternally. toPreviewImage chooses a
 * preview from the MIME type first and only then from the attachment status.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentStatus
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentStatus.Local.LocalFile
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentStatus.Local.LocalUri
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.DownloadingImageType
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.CompressingPhoto
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.DownloadingImage
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.UploadingImage
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.ViewExternally
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.ViewingImage
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.ViewingImageType
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.isSupportedImageMimeType
import com.squareup.invoices.workflow.edit.fileattachments.PreviewImage.FileIcon
import com.squareup.invoices.workflow.edit.fileattachments.PreviewImage.PdfIcon
import com.squareup.invoices.workflow.edit.fileattachments.PreviewImage.PreviewableFile
import com.squareup.invoices.workflow.edit.fileattachments.PreviewImage.PreviewableUri

internal data class InvoiceImageScreenData(
  val config: InvoiceImageScreenConfig,
  val title: String,
  val extensionToPreserve: String,
  val previewImage: PreviewImage,
  val showProgress: Boolean
) {
  companion object Factory {
    /**
     * Arguments are evaluated in the order written, so an unhandled state fails in toConfig before
     * any other field is computed.
     */
    fun fromState(state: InvoiceAttachmentState): InvoiceImageScreenData {
      return InvoiceImageScreenData(
          config = state.toConfig(),
          title = state.title(),
          extensionToPreserve = state.extension(),
          previewImage = state.previewImage(),
          showProgress = state.showProgress()
      )
    }
  }
}

/**
 * Unlike the other mappers, this one never throws, and any unlisted state simply hides the
 * progress indicator.
 */
internal fun InvoiceAttachmentState.showProgress() = when (this) {
  is InvoiceAttachmentState.UploadingImage, is ViewExternally -> true
  else -> false
}

internal fun InvoiceAttachmentState.previewImage() = when (this) {
  is DownloadingImage, is CompressingPhoto -> PreviewImage.Downloading
  is ViewingImage -> toPreviewImage(attachmentStatus, fileMetadata.mimeType)
  is UploadingImage -> toPreviewImage(attachmentStatus, fileMetadata.mimeType)
  is ViewExternally -> toPreviewImage(attachmentStatus, fileMetadata.mimeType)
  else -> throw IllegalStateException(
    "Unexpected state on the InvoiceImageScreen."
  )
}

internal fun InvoiceAttachmentState.extension() = when (this) {
  is DownloadingImage -> fileMetadata.extensionToPreserve
  is CompressingPhoto -> extensionToPreserve
  is UploadingImage -> fileMetadata.extensionToPreserve
  is ViewingImage -> fileMetadata.extensionToPreserve
  is ViewExternally -> fileMetadata.extensionToPreserve
  else -> throw IllegalStateException(
    "Unexpected state on the InvoiceImageScreen."
  )
}

internal fun InvoiceAttachmentState.title() = when (this) {
  is DownloadingImage -> fileMetadata.title
  is CompressingPhoto -> title
  is UploadingImage -> fileMetadata.title
  is ViewingImage -> fileMetadata.title
  is ViewExternally -> fileMetadata.title
  else -> throw IllegalStateException(
    "Unexpected state on the InvoiceImageScreen."
  )
}

internal fun InvoiceAttachmentState.toConfig() = when (this) {
  is DownloadingImage -> when (val type = downloadingImageType) {
    DownloadingImageType.Update -> InvoiceImageScreenConfig.Update
    is DownloadingImageType.ReadOnly -> InvoiceImageScreenConfig.ReadOnly(type.uploadedAt)
  }
  is CompressingPhoto -> InvoiceImageScreenConfig.Upload
  is UploadingImage -> InvoiceImageScreenConfig.Upload
  is ViewingImage -> when (val type = viewingImageType) {
    is ViewingImageType.Upload -> InvoiceImageScreenConfig.Upload
    is ViewingImageType.Update -> InvoiceImageScreenConfig.Update
    is ViewingImageType.ReadOnly -> InvoiceImageScreenConfig.ReadOnly(
      type.uploadedAt
    )
  }
  is ViewExternally -> when (val type = viewingImageType) {
    is ViewingImageType.Upload -> InvoiceImageScreenConfig.Upload
    is ViewingImageType.Update -> InvoiceImageScreenConfig.Update
    is ViewingImageType.ReadOnly -> InvoiceImageScreenConfig.ReadOnly(
      type.uploadedAt
    )
  }
  else -> throw IllegalStateException(
    "Unexpected state on the InvoiceImageScreen."
  )
}

private fun toPreviewImage(
  attachmentStatus: AttachmentStatus,
  mimeType: String
): PreviewImage {
  // A MIME type that isSupportedImageMimeType rejects never reaches the status check. For example,
  // "application/pdf" gives PdfIcon and "text/plain" gives FileIcon, even when the status is
  // Error.
  return  if (!isSupportedImageMimeType(mimeType)) {
    // This is an exact, case-sensitive string comparison, so any other spelling of the PDF type
    // falls back to FileIcon.
    if (mimeType == "application/pdf") {
      PdfIcon
    } else {
      FileIcon
    }
  } else when (attachmentStatus) {
    is LocalFile -> PreviewableFile(attachmentStatus.file)
    is LocalUri -> PreviewableUri(attachmentStatus.uri)
    is AttachmentStatus.Downloading -> PreviewImage.Downloading
    is AttachmentStatus.Error -> PreviewImage.Error
    else -> throw IllegalStateException("Can't convert to $attachmentStatus to PreviewImage.")
  }
}
