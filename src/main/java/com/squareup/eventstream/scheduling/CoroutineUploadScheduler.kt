/*
 * Runs batch uploads as coroutines on the network dispatcher, with at most one launched upload
 * active at a time. scheduleUpload is synchronized, so checking the running job and launching a
 * new one can't interleave between callers. cleanup cancels the whole scope, stopping any running
 * upload.
 */
package com.squareup.eventstream.scheduling

import com.squareup.eventstream.BatchUploader
import com.squareup.eventstream.EventStreamLog
import com.squareup.eventstream.scheduling.UploadScheduler.ScheduleResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Uploads at once on [networkDispatcher], one upload at a time. While [holdEvents] is true, uploads
 * wait in the queue.
 */
class CoroutineUploadScheduler(
  private val batchUploader: BatchUploader,
  private val holdEvents: StateFlow<Boolean>,
  private val logger: EventStreamLog,
  networkDispatcher: CoroutineDispatcher
) : UploadScheduler {
  /**
   * The SupervisorJob keeps one failed upload from cancelling the scope, so later calls can still
   * launch.
   */
  private val scope =
    CoroutineScope(SupervisorJob() + networkDispatcher + CoroutineName("Eventstream upload"))
  private var running: Job? = null

  @Synchronized override fun scheduleUpload(): ScheduleResult {
    // While events are held, nothing is launched and failure is returned without a cause.
    if (holdEvents.value) return ScheduleResult.ScheduleFailure()
    // A call made during an active upload counts as success and starts no second upload.
    if (running?.isActive == true) return ScheduleResult.ScheduleSuccess
    running = scope.launch {
      try {
        batchUploader.upload()
      } catch (e: RuntimeException) {
        // Runtime failures are reported and swallowed so the job ends normally; other throwables
        // are not caught here.
        logger.report(e)
      }
    }
    return ScheduleResult.ScheduleSuccess
  }

  override fun cleanup() {
    scope.cancel()
  }
}
