/*
 * Copies or builds a file, then opens an external chooser for it through whichever Activity was
 * last attached by the ActivityDelegate callbacks. Both public entry points run the file step
 * through InvoiceFileHelper and map its Optional result, so an empty result gives false before any
 * intent is built. The held activity is shared mutable state, so a viewer only launches between
 * onCreate and the matching onDestroy.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.intents.IntentAvailabilityManager
import com.squareup.ui.ActivityDelegate
import com.squareup.util.Optional
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

/**
 * Opens files in an external viewer through a chooser intent. Returns false if the file could not
 * be prepared, no viewer is available, or no activity is attached.
 */
@SingleIn(ActivityScope::class)
class FileViewer @Inject constructor(
  private val intentAvailabilityManager: IntentAvailabilityManager,
  private val invoiceFileHelper: InvoiceFileHelper,
  private val fileViewingIntentCreator: ExternalFileViewingIntentCreator
) : ActivityDelegate {

  private var activity: Activity? = null

  override fun onCreate(activity: Activity) {
    this.activity = activity
  }

  override fun onDestroy(activity: Activity) {
    // Clears only when the destroyed activity is the one held, so a late destroy of an older
    // activity does not drop a newer one attached since.
    if (this.activity == activity) {
      this.activity = null
    }
  }

  fun viewFileExternally(file: File, mimeType: String): Single<Boolean> {
    return invoiceFileHelper.copyToExternalFile(file, EXTERNAL_FILE_PREFIX)
      .map {
        when (it) {
          Optional.Empty -> false
          is Optional.Present -> launchViewer(it.value, mimeType)
        }
      }
  }

  fun viewUriExternally(uri: Uri, mimeType: String, extension: String): Single<Boolean> {
    return invoiceFileHelper.createFileFromUri(uri, extension, true)
      .map {
        when (it) {
          is Optional.Present -> launchViewer(it.value, mimeType)
          Optional.Empty -> false
        }
      }
  }

  private fun launchViewer(file: File, mimeType: String): Boolean {
    val intent = fileViewingIntentCreator.createChooserIntent(file, mimeType)

    // Availability is checked first so a chooser with no resolvable target is never started; false
    // then returns without touching the activity.
    return if (intentAvailabilityManager.isAvailable(intent)) {
      startActivity(activity, intent)
    } else {
      return false
    }
  }

  private fun startActivity(
    activity: Activity?,
    intent: Intent
  ): Boolean {
    return when (activity) {
      null -> {
        return false
      }
      else -> {
        activity.startActivity(intent)
        true
      }
    }
  }

  private companion object {
    private const val EXTERNAL_FILE_PREFIX = "InvoiceAttachmentExternal"
  }
}
