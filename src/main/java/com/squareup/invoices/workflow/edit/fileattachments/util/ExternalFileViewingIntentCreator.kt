/*
 * Builds a chooser Intent asking other apps to view a local file through a URI with the given MIME
 * type.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import android.app.Application
import android.content.Intent
import android.os.Build
import com.squareup.common.strings.R
import com.squareup.util.Files
import com.squareup.util.Res
import java.io.File
import javax.inject.Inject

class ExternalFileViewingIntentCreator @Inject constructor(
  private val application: Application,
  private val res: Res
) {
  fun createChooserIntent(file: File, mimeType: String): Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    val uri = Files.getUriForFile(file, application.applicationContext)
    intent.setDataAndType(uri, mimeType)

    // From Android N on, read and write grants are added for the URI; older versions get no grant
    // flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
      )
    }

    // Keeps the viewer's activity out of the history stack once the user leaves it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

    return Intent.createChooser(intent, res.getString(R.string.open_file))
  }
}
