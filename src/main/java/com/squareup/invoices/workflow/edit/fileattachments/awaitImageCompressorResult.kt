/*
 * Waits in the pool for a worker keyed by forKey and key, and returns its output as a nullable
 * ImageCompressor.CompressionResult.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.camerahelper.ImageCompressor
import com.squareup.workflow.legacy.Worker
import com.squareup.workflow.legacy.WorkflowPool

/**
 * Awaits the result of [worker] in the pool, typed as [ImageCompressor.CompressionResult].
 */
internal suspend fun <I : Any> WorkflowPool.awaitImageCompressorResult(
  worker: Worker<I, ImageCompressor.CompressionResult>,
  forKey: I,
  key: String
): ImageCompressor.CompressionResult? {
  // The descriptor pairs Unit and Nothing with CompressionResult, matching the output type that
  // the worker parameter declares.
  val type = WorkflowPool.Type(Unit::class, Nothing::class, ImageCompressor.CompressionResult::class)
  return awaitWorkerResult(worker, forKey, key, type)
}
