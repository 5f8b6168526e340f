package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.filepicker.FilePickerResult
import com.squareup.workflow.legacy.Worker
import com.squareup.workflow.legacy.WorkflowPool

/** Awaits the result of [worker] in the pool, typed as [FilePickerResult]. */
internal suspend fun <I : Any> WorkflowPool.awaitFilePickerResult(
  worker: Worker<I, FilePickerResult>,
  forKey: I,
  key: String
): FilePickerResult? {
  // The pool type declares no state or events, just the FilePickerResult the worker produces.
  return awaitWorkerResult(worker, forKey, key, WorkflowPool.Type(Unit::class, Nothing::class, FilePickerResult::class))
}
