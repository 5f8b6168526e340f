/*
 * Models an attachment's status as a closed, parcelable set of cases, so a when over it can cover
 * every case.
 */
package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import android.net.Uri
import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

sealed class AttachmentStatus : Parcelable {
  /**
   * Groups the file and URI cases so one is Local check matches either of them.
   */
  sealed class Local : AttachmentStatus() {
    @Parcelize
    data class LocalFile(val file: File) : Local(), Parcelable

    @Parcelize
    data class LocalUri(val uri: Uri) : Local(), Parcelable
  }

  @Parcelize
  object Downloading : AttachmentStatus()

  @Parcelize
  object Remote : AttachmentStatus()

  @Parcelize
  object Error : AttachmentStatus()
}
