package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.util.FileUploadResult
import com.squareup.workflow.legacy.Worker
import com.squareup.workflow.legacy.WorkflowPool

/** Awaits the result of the worker that uploads an attachment. */
internal suspend fun WorkflowPool.awaitUploadFileResult(
  `worker`: Worker<Unit, FileUploadResult>,
  `workerKey`: Unit,
  `debugLabel`: String
): FileUploadResult = this.awaitWorkerResult(worker, workerKey, debugLabel, WorkflowPool.Type(Unit::class, Void::class, FileUploadResult::class))
