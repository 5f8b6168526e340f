/*
 * Forwards scheduling, lookup and cancellation of background work to the WorkManager from the
 * injected provider, fetching the instance again on every call. When the provider returns null,
 * each method fails through requireNotNull with an IllegalArgumentException carrying the same
 * message. The two lookup methods block the calling thread on WorkManager's future until the
 * answer arrives.
 */
package com.squareup.backgroundworker

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import java.util.UUID
import java.util.concurrent.ExecutionException
import javax.inject.Inject

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealBackgroundWorkManager @Inject
internal constructor(private val workManagerProvider: WorkManagerProvider) : BackgroundWorkManager {
  override fun schedule(request: WorkRequest) {
    // Because the instance is fetched here rather than held in a field, an uninitialized
    // WorkManager only fails the call in progress.
    val workmanager: WorkManager = requireNotNull(workManagerProvider.getWorkManagerInstance()) {
      "Expected WorkManager to be available"
    }
    workmanager.enqueue(request)
  }

  override fun scheduleUniqueWork(
    identifier: String,
    request: WorkRequest
  ) {
    val workmanager = requireNotNull(workManagerProvider.getWorkManagerInstance()) {
      "Expected WorkManager to be available"
    }
    // REPLACE cancels any existing work under the same identifier; one-time and periodic requests
    // need separate WorkManager methods.
    if (request is OneTimeWorkRequest) {
      workmanager.enqueueUniqueWork(identifier, ExistingWorkPolicy.REPLACE, request)
    } else if (request is PeriodicWorkRequest) {
      workmanager.enqueueUniquePeriodicWork(identifier, ExistingPeriodicWorkPolicy.REPLACE,
          request)
    } else {
      // Any WorkRequest that is neither one-time nor periodic is rejected.
      throw IllegalArgumentException("Cannot enqueue generic WorkRequest")
    }
  }

  @Throws(InterruptedException::class, ExecutionException::class)
  override fun getWorkInfo(workerId: UUID): WorkInfo {
    val workmanager = requireNotNull(workManagerProvider.getWorkManagerInstance()) {
      "Expected WorkManager to be available"
    }
    // get() waits for the result; failures inside the future surface as ExecutionException.
    return workmanager.getWorkInfoById(workerId).get()
  }

  @Throws(InterruptedException::class, ExecutionException::class)
  override fun getAllWorkInfosForTag(tag: String): Set<WorkInfo> {
    val workmanager = requireNotNull(workManagerProvider.getWorkManagerInstance()) {
      "Expected WorkManager to be available"
    }
    // Blocks like getWorkInfo, then copies the returned list into a set.
    return workmanager.getWorkInfosByTag(tag).get().toSet()
  }

  override fun cancel(workerId: UUID): Boolean {
    val workmanager = requireNotNull(workManagerProvider.getWorkManagerInstance()) {
      "Expected WorkManager to be available"
    }
    // Returns the isCancelled flag of the operation's result future, read without waiting for that
    // future to complete.
    return workmanager.cancelWorkById(workerId).getResult().isCancelled
  }

  override fun dangerCancelAll() {
    val workmanager = requireNotNull(workManagerProvider.getWorkManagerInstance()) {
      "Expected WorkManager to be available"
    }
    // Cancels all unfinished work in this WorkManager, regardless of tag or id.
    workmanager.cancelAllWork()
  }

  override fun cancelAllForTag(tag: String) {
    val workmanager = requireNotNull(workManagerProvider.getWorkManagerInstance()) {
      "Expected WorkManager to be available"
    }
    workmanager.cancelAllWorkByTag(tag)
  }
}
