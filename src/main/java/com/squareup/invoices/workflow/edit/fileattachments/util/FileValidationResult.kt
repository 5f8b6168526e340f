/*
 * Parcelable outcome of checking a file before upload; Success is one shared object since it
 * carries no data.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FileValidationResult : Parcelable {
  @Parcelize
  object Success : FileValidationResult()

  @Parcelize
  data class Failure(
    val errorTitle: String,
    val errorBody: String
  ) : FileValidationResult()
}
