/*
 * Waits in the pool for a worker keyed by forKey and key, and returns its output as a nullable
 * FileDownloadResult.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.util.FileDownloadResult
import com.squareup.workflow.legacy.Worker
import com.squareup.workflow.legacy.WorkflowPool

/** Awaits the result of [worker] in the pool, typed as [FileDownloadResult]. */
internal suspend fun <I : Any> WorkflowPool.awaitFileDownloadResult(
  worker: Worker<I, FileDownloadResult>,
  forKey: I,
  key: String
): FileDownloadResult? {
  // The descriptor pairs Unit and Nothing with FileDownloadResult, matching the worker's declared
  // output type.
  val type = WorkflowPool.Type(Unit::class, Nothing::class, FileDownloadResult::class)
  return awaitWorkerResult(worker, forKey, key, type)
}
