/*
 * Parcelable closed choice between an Update case with no data and a ReadOnly case carrying an
 * uploadedAt string.
 */
package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DownloadingImageType : Parcelable {
  @Parcelize
  object Update : DownloadingImageType()

  @Parcelize
  data class ReadOnly(val uploadedAt: String) : DownloadingImageType(), Parcelable
}
