package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.workflow.legacy.Worker
import com.squareup.workflow.legacy.WorkflowPool

/** Awaits the result of the worker that shows a file in an external viewer. */
internal suspend fun WorkflowPool.awaitViewExternalFileResult(
  `worker`: Worker<Unit, Boolean>,
  `workerKey`: Unit,
  `debugLabel`: String
): Boolean = this.awaitWorkerResult(worker, workerKey, debugLabel, WorkflowPool.Type(Unit::class, Void::class, Boolean::class))
