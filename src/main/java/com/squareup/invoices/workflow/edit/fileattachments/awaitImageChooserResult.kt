/*
 * Waits in the pool for a worker keyed by forKey and key, and returns its output as a nullable
 * ImageChooserResult.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.util.ImageChooserResult
import com.squareup.workflow.legacy.Worker
import com.squareup.workflow.legacy.WorkflowPool

/** Awaits the result of [worker] in the pool, typed as [ImageChooserResult]. */
internal suspend fun <I : Any> WorkflowPool.awaitImageChooserResult(
  worker: Worker<I, ImageChooserResult>,
  forKey: I,
  key: String
): ImageChooserResult? {
  // The descriptor pairs Unit and Nothing with ImageChooserResult, matching the worker's declared
  // output type.
  val type = WorkflowPool.Type(Unit::class, Nothing::class, ImageChooserResult::class)
  return awaitWorkerResult(worker, forKey, key, type)
}
