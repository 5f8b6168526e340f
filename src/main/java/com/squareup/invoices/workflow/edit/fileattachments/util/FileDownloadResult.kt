/*
 * Outcome of an attachment download: the local file, or error title and body.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import java.io.File

sealed class FileDownloadResult {
  data class Success(val file: File) : FileDownloadResult()
  data class Failed(val errorTitle: String, val errorBody: String) : FileDownloadResult()
}
