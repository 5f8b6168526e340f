package com.squareup.estimates.edit.workflow.packages

import com.squareup.invoices.workflow.edit.fileattachments.FileValidationResult
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/** Suspends until the [Single] emits its [FileValidationResult]. */
internal suspend fun Single<FileValidationResult>.awaitFileValidation(): FileValidationResult =
  await()
