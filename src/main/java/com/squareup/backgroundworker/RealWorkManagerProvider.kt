package com.squareup.backgroundworker

import android.app.Application
import androidx.work.WorkManager
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.RemoteLog
import javax.inject.Inject

/**
 * Provides a singleton reference to a configured WorkManager instance, or null if WorkManager is
 * not initialized.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealWorkManagerProvider @Inject
internal constructor(private val appContext: Application) : WorkManagerProvider {
  override fun getWorkManagerInstance(): WorkManager? {
    // getInstance throws IllegalStateException when WorkManager is not initialized; this is logged
    // and mapped to null so callers decide how to fail.
    try {
      return WorkManager.getInstance(appContext)
    } catch (e: IllegalStateException) {
      RemoteLog.w(e, "Expected WorkManager to be initialized and it was not.")
      return null
    }
  }
}
