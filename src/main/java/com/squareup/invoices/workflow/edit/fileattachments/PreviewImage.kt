package com.squareup.invoices.workflow.edit.fileattachments

import android.net.Uri
import java.io.File

/** The possible states necessary to represent the preview image on that screen. */
sealed class PreviewImage {
  data class PreviewableFile(val file: File) : PreviewImage()
  data class PreviewableUri(val uri: Uri) : PreviewImage()
  /**
   * These icons stand in for files that can't be previewed as images.
   */
  object PdfIcon : PreviewImage()
  object FileIcon : PreviewImage()
  object Downloading : PreviewImage()
  object Error : PreviewImage()
}
