package com.squareup.backgroundworker

import androidx.work.WorkManager

/** The app's WorkManager, or null when WorkManager is not initialized. */
interface WorkManagerProvider {
  fun getWorkManagerInstance(): WorkManager?
}
