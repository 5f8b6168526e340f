package com.squareup.eventstream

import android.os.SystemClock
import com.squareup.eventstream.scheduling.UploadScheduler
import com.squareup.eventstream.scheduling.UploadScheduler.ScheduleResult.ScheduleFailure
import com.squareup.eventstream.scheduling.UploadScheduler.ScheduleResult.ScheduleRetry
import com.squareup.eventstream.scheduling.UploadScheduler.ScheduleResult.ScheduleSuccess
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * An EventStore provides resilient, persistent storage of events. Events logged to the EventStore
 * will be uploaded based on the number of queued events, or some time interval property.
 *
 * @param dispatcher The coroutine dispatcher that all event store background work is posted on.
 *
 * @see [UploadScheduler]
 */
public class EventStore<T>(
    private val queue: EventQueue<T>,
    internal val scheduler: UploadScheduler,
    private val batchUploader: BatchUploader,
    private val logger: EventStreamLog = EventStreamLog.NONE,
    private val clock: Clock,
    private val ensureUploadAtQueueFlushInterval: Boolean = false,
    dispatcher: CoroutineDispatcher
) {
  // Maps to an Android system uptime.
  private var lastBatchScheduleUptimeMillis: Long = clock.uptimeMillis()

  private var maxQueueAgeJob: Job? = null

  private val storeWorkScope =
    CoroutineScope(dispatcher + CoroutineName("Eventstream EventStore"))

  // Set when a full queue was scheduled for upload; blocks further scheduling until cleared in log().
  @Volatile private var holdForQueueFullAndUploaded = false

  /**
   * Interface that provides uptimeMillis. Meant to serve as a helper for testing other components.
   */
  public interface Clock {
    public fun uptimeMillis(): Long

    public companion object {
      /**
       * Returns a standard clock backed by the system uptime.
       */
      @JvmField
      public val REAL: Clock = object : Clock {
        // Uptime does not advance during deep sleep, so intervals measured with it exclude time
        // the device was asleep.
        override fun uptimeMillis(): Long = SystemClock.uptimeMillis()
      }
    }
  }

  /**
   * Logs the supplied entry to the store, flushing it eventually within the time interval
   * provided by the backing scheduler.
   */
  public fun log(item: T) {
    // Counts the item being logged, which is only added at the end of this method. With 999
    // queued, this gives 1000 and meets MAX_PENDING_MESSAGES.
    val clientQueueSize = queue.size() + 1
    val sinceLastSuccessfulFlushMillis = clock.uptimeMillis() - lastBatchScheduleUptimeMillis

    // The queue is below max size, or we've reached the end of this hold period. CLEAR
    // the hold. We'll schedule again for this event.
    if (clientQueueSize < MAX_PENDING_MESSAGES
        || sinceLastSuccessfulFlushMillis >= MAX_BACK_OFF_AGE_MILLIS
    ) {
      // Clearing the hold lets scheduleBatchUpload() run again for this event.
      holdForQueueFullAndUploaded = false
    }

    // Schedule if our last batch of messages uploaded or if we've reached or
    // exceeded our max queue size. Otherwise ensure that the oldest message in the queue will
    // be uploaded within the desired time frame.
    if (ensureUploadAtQueueFlushInterval || (lastBatchScheduleUptimeMillis == 0L
            || sinceLastSuccessfulFlushMillis >= MAX_FLUSH_INTERVAL
            // queue size is calculated BEFORE the new item is logged -- so we need to use >=, not > though
            // that might be weird.
            || clientQueueSize >= MAX_PENDING_MESSAGES)
    ) {
      // In interval mode nothing is scheduled right away. A timer job schedules the upload
      // instead.
      if (!ensureUploadAtQueueFlushInterval) {
        maxQueueAgeJob?.cancel()
        scheduleBatchUpload(clientQueueSize)
      } else {
        updateScheduledBatchAgeUpload()
      }
    }
    // Added after the scheduling decision, so a scheduled upload may run before this item is in
    // the queue.
    queue.add(item)
  }

  /**
   * Blocking option of log. Use this with caution as it could block the current thread while
   * storing events.
   */
  public fun logBlocking(item: T) {
    // The item is written synchronously, so the blocking upload that follows includes it.
    queue.addBlocking(item)
    flushBlocking()
  }

  /**
   * [updateScheduledBatchAgeUpload] launches a running job to ensure batch scheduling
   * happens every MAX_FLUSH_INTERVAL. If a running job exists, it is presumed to already be
   * previously scheduled to ensure that the uploads happen every MAX_FLUSH_INTERVAL.
   */
  private fun updateScheduledBatchAgeUpload() {
    // Throws IllegalArgumentException unless interval mode is enabled.
    require(ensureUploadAtQueueFlushInterval)
    // Only one timer job runs at a time. A finished or cancelled job is replaced by a new one.
    if (maxQueueAgeJob != null && !maxQueueAgeJob!!.isCompleted) {
      return
    }

    maxQueueAgeJob = storeWorkScope.launch {
      var retries = 0
      var lastAttemptResult: UploadScheduler.ScheduleResult = ScheduleFailure()
      // Always makes at least one attempt. Further attempts happen only after ScheduleRetry, up to
      // MAX_SCHEDULE_RETRY_COUNT (5) in total. Each attempt waits MAX_FLUSH_INTERVAL first, so
      // this can span about 5 minutes.
      while (retries == 0 ||
          (lastAttemptResult is ScheduleRetry && retries < MAX_SCHEDULE_RETRY_COUNT)
      ) {
        if (retries > 0 && lastAttemptResult is ScheduleRetry) {
          logger.log("Retrying scheduling for retry #$retries because: ${lastAttemptResult.cause}")
        }

        delay(MAX_FLUSH_INTERVAL)
        retries++
        lastAttemptResult = scheduleBatchUpload()
      }
    }
  }

  private fun scheduleBatchUpload(queueSize: Int = queue.size()): UploadScheduler.ScheduleResult {
    // In case of a transient issue we DO NOT schedule multiple upload requests for
    // every incoming entry. The only time we allow failure cases to pass into
    // the system but guard against successive requests is when we reach max queue
    // size and our previous upload was for a full queue. It being false implies there is no hold.
    if (lastBatchScheduleUptimeMillis != 0L && holdForQueueFullAndUploaded) {
      return ScheduleFailure()
    }

    // The hold is set before scheduling is tried, so it stays on even if the schedule fails.
    if (queueSize >= MAX_PENDING_MESSAGES) {
      // Upon reaching the max queue size message at least MAX_FLUSH_INTERVAL,
      // we place a hold on the event store so that we don't issue continual retry
      // requests for more than 1 upload
      holdForQueueFullAndUploaded = true
    }

    val scheduleResult = scheduler.scheduleUpload()
    // Only success moves the timestamp. After a retry or failure the elapsed time stays large, so
    // the next log() tries to schedule again.
    if (scheduleResult == ScheduleSuccess) {
      lastBatchScheduleUptimeMillis = clock.uptimeMillis()
    }

    return scheduleResult
  }

  /**
   * Attempts to upload anything currently in the store.
   */
  public fun flush() {
    maxQueueAgeJob?.cancel()
    // Resetting the timestamp first means log() waits a full MAX_FLUSH_INTERVAL before its
    // time-based trigger fires again.
    lastBatchScheduleUptimeMillis = clock.uptimeMillis()
    scheduleBatchUpload()
  }

  /**
   * Attempts to upload anything currently in the store, blocking on the currently active thread.
   */
  public fun flushBlocking() {
    maxQueueAgeJob?.cancel()
    lastBatchScheduleUptimeMillis = clock.uptimeMillis()
    // Runs the upload on the store's dispatcher while the calling thread waits for it to finish.
    runBlocking(context = storeWorkScope.coroutineContext) {
      batchUploader.upload()
    }
  }

  /**
   * Shuts down the store.
   */
  public fun shutdown() {
    // Background jobs are cancelled before the queue is shut down, so a pending timer cannot
    // schedule against a closed queue.
    storeWorkScope.cancel()
    queue.shutdown()
    scheduler.cleanup()
  }

  public companion object {
    public const val MAX_SCHEDULE_RETRY_COUNT: Int = 5
    @JvmField
    public val MAX_FLUSH_INTERVAL: Long = TimeUnit.MINUTES.toMillis(1)
    public const val MAX_PENDING_MESSAGES: Int = 1000
    public const val MAX_BACK_OFF_AGE_MILLIS: Long = 1359000000
  }
}
