package com.squareup.eventstream.scheduling

/** Arranges for the queued events to be uploaded soon. */
interface UploadScheduler {
  sealed class ScheduleResult {
    object ScheduleSuccess : ScheduleResult()

    class ScheduleFailure(val cause: Throwable? = null) : ScheduleResult()

    /** Scheduling failed for now; it may work if tried again. */
    class ScheduleRetry(val cause: Throwable?) : ScheduleResult()
  }

  fun scheduleUpload(): ScheduleResult

  /** Stops any upload still to come. */
  fun cleanup()
}
