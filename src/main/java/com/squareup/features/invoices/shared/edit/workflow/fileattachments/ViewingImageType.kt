/*
 * Parcelable set of image-viewing modes: a new upload with validation info, an update of an
 * existing attachment token, or a read-only view that also carries its upload time.
 */
package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import android.os.Parcelable
import com.squareup.invoices.workflow.edit.UploadValidationInfo
import kotlinx.parcelize.Parcelize

sealed class ViewingImageType : Parcelable {
  @Parcelize
  data class Upload(val uploadValidationInfo: UploadValidationInfo) : ViewingImageType()

  @Parcelize
  data class Update(val attachmentToken: String) : ViewingImageType()

  @Parcelize
  data class ReadOnly(
    val uploadedAt: String,
    val attachmentToken: String
  ) : ViewingImageType()
}
