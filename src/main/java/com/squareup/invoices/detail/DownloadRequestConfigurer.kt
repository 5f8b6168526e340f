package com.squareup.invoices.detail

import android.app.DownloadManager
import android.os.Environment
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.ui.InvoiceDownloadHelper

/**
 * Configures a download request so the file is saved to the DOWNLOADS global public directory on
 * external storage.
 */
internal class DownloadRequestConfigurer(
  private val displayDetails: DisplayDetails
) : (DownloadManager.Request) -> Unit {
  override fun invoke(request: DownloadManager.Request) {
    // Lets the media scanner index the saved file.
    request.allowScanningByMediaScanner()
    // One generated filename serves as both the notification title and the saved file name, so the
    // two always match.
    InvoiceDownloadHelper.generateFilename(displayDetails).let { filename ->
      request.setTitle(filename)
          .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
    }

    // Make notification available after downloading and make it clickable.
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
  }
}
