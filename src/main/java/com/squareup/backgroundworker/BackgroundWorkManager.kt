package com.squareup.backgroundworker

import androidx.work.WorkInfo
import androidx.work.WorkRequest
import java.util.UUID

/** Schedules, looks up and cancels the app's background work. */
interface BackgroundWorkManager {
  fun schedule(request: WorkRequest)

  /** Schedules [request] as the only work under [identifier], replacing any already there. */
  fun scheduleUniqueWork(
    identifier: String,
    request: WorkRequest
  )

  fun getWorkInfo(workerId: UUID): WorkInfo

  fun getAllWorkInfosForTag(tag: String): Set<WorkInfo>

  fun cancel(workerId: UUID): Boolean

  fun dangerCancelAll()

  fun cancelAllForTag(tag: String)
}
