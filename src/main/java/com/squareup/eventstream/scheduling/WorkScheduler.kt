package com.squareup.eventstream.scheduling

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.squareup.eventstream.BatchUploader.UploadResult
import com.squareup.eventstream.scheduling.UploadScheduler.ScheduleResult
import java.util.concurrent.ConcurrentHashMap

/**
 * Schedules uploads through WorkManager: one unique upload per stream [name] at a time, run once
 * the device is online. The stream's builder [attach]es the uploader the worker runs.
 */
class WorkScheduler(
  private val context: Context,
  private val name: String
) : UploadScheduler {

  /** Gives the worker of this stream its uploader. */
  fun attach(factory: UploadWorkerFactory) {
    factories[name] = factory
  }

  override fun scheduleUpload(): ScheduleResult {
    val request = OneTimeWorkRequest.Builder(UploadWorker::class.java)
        .setConstraints(
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        )
        .setInputData(Data.Builder().putString(KEY_NAME, name).build())
        .build()
    return try {
      WorkManager.getInstance(context)
          .enqueueUniqueWork(workName(name), ExistingWorkPolicy.KEEP, request)
      ScheduleResult.ScheduleSuccess
    } catch (e: IllegalStateException) {
      // WorkManager is not initialized yet in this process.
      ScheduleResult.ScheduleRetry(e)
    }
  }

  override fun cleanup() {
    try {
      WorkManager.getInstance(context).cancelUniqueWork(workName(name))
    } catch (e: IllegalStateException) {
      // Nothing was ever scheduled without WorkManager.
    }
    factories.remove(name)
  }

  /** Runs the upload of the stream named in its input data. */
  class UploadWorker(
    context: Context,
    params: WorkerParameters
  ) : Worker(context, params) {
    override fun doWork(): Result {
      val factory = factories[inputData.getString(KEY_NAME)] ?: return Result.failure()
      return when (factory.batchUploader.upload(failOnRetry = runAttemptCount >= MAX_ATTEMPTS)) {
        UploadResult.SUCCESS -> Result.success()
        UploadResult.RETRY -> Result.retry()
        UploadResult.FAILURE -> Result.failure()
      }
    }
  }

  private companion object {
    const val KEY_NAME = "eventstream_name"
    const val MAX_ATTEMPTS = 5
    val factories = ConcurrentHashMap<String, UploadWorkerFactory>()

    fun workName(name: String) = "eventstream-upload-$name"
  }
}
