/*
 * Describes how an attachment flow starts, as one of three parcelable cases: updating an existing
 * attachment by token, viewing one read-only, or uploading a new file.
 */
package com.squareup.invoices.workflow.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StartAttachmentInfo : Parcelable {
  @Parcelize
  data class Update(
    val attachmentToken: String,
    val fileName: String,
    val extensionToPreserve: String,
    val mimeType: String
  ) : StartAttachmentInfo()

  @Parcelize
  data class ReadOnly(
    val attachmentToken: String,
    val fileName: String,
    val extension: String,
    val uploadedAt: String,
    val mimeType: String
  ) : StartAttachmentInfo()

  /**
   * Unlike the other two cases, it has no attachment token.
   */
  @Parcelize
  data class Upload(
    val defaultTitle: String,
    val uploadValidationInfo: UploadValidationInfo
  ) : StartAttachmentInfo()
}
