/*
 * Outcome of downloading one contract: either the file's Uri, or a title and message for an error
 * dialog.
 */
package com.squareup.contracts.preview

import android.net.Uri

sealed class DownloadResult {
  data class Downloaded(val uri: Uri) : DownloadResult()
  data class DownloadError(val errorTitle: String, val errorMessage: String) : DownloadResult()
}
