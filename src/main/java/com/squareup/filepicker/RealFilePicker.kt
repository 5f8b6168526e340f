/*
 * Opens the system content picker and turns the matching activity results into FilePickerResult
 * values. onCreate and onDestroy track the current Activity, so launch only works between those
 * two calls. results() reads the shared ActivityResultHandler stream and keeps only results with
 * this class's request code.
 */
package com.squareup.filepicker

import android.app.Activity
import android.content.Intent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.intents.IntentAvailabilityManager
import com.squareup.ui.ActivityDelegate
import com.squareup.ui.ActivityResultHandler
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
@ForScope(ActivityScope::class)
@ContributesBinding(
    scope = ActivityScope::class,
    boundType = FilePicker::class,
    ignoreQualifier = true
)
@ContributesMultibinding(
    scope = ActivityScope::class,
    boundType = ActivityDelegate::class
)
internal class RealFilePicker @Inject constructor(
  private val activityResultHandler: ActivityResultHandler,
  private val intentAvailabilityManager: IntentAvailabilityManager
) : FilePicker, ActivityDelegate {

  private var activity: Activity? = null

  override fun launch(
    vararg mimeTypes: String
  ) {
    // Throws IllegalStateException before onCreate or after onDestroy, when no activity is held.
    checkNotNull(activity) { "Don't have a valid Activity; can't start File Picker." }
        .startActivityForResult(createIntent(*mimeTypes), REQUEST_CODE)
  }

  override fun results(): Observable<FilePickerResult> {
    return activityResultHandler.results().filter { it.requestCode == REQUEST_CODE }.map {
      when {
        it.resultCode != Activity.RESULT_OK -> FilePickerResult.Cancelled
        // A RESULT_OK result with no URI is treated as a cancellation as well.
        it.data?.data == null -> FilePickerResult.Cancelled
        else -> FilePickerResult.Selected(it.data!!.data!!)
      }
    }
  }

  override fun isAvailable(): Boolean {
    return intentAvailabilityManager.isAvailable(createIntent())
  }

  override fun onCreate(activity: Activity) {
    this.activity = activity
  }

  override fun onDestroy(activity: Activity) {
    // The field is cleared only for the same activity, so an older activity's onDestroy arriving
    // after a newer onCreate keeps the newer one.
    if (this.activity == activity) this.activity = null
  }

  private companion object {
    private const val REQUEST_CODE = 4

    /**
     * Builds an intent for picking openable content; several MIME types are passed as an extra.
     */
    private fun createIntent(
      vararg mimeTypes: String
    ) = Intent(Intent.ACTION_GET_CONTENT).apply {
      type = if (mimeTypes.size == 1) mimeTypes.first() else "*/*"
      flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
      addCategory(Intent.CATEGORY_OPENABLE)
      if (mimeTypes.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    }
  }
}
