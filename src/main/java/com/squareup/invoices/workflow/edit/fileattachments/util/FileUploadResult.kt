/*
 * Outcome of a file upload: the server's attachment metadata, or an error title with an optional
 * body.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import com.squareup.protos.client.invoice.FileAttachmentMetadata

sealed class FileUploadResult {
  data class Success(
    val fileAttachmentMetadata: FileAttachmentMetadata
  ) : FileUploadResult()

  data class Failure(
    val errorTitle: String,
    val errorBody: String = ""
  ) : FileUploadResult()
}
