/*
 * Parcelable holder for the total size already uploaded, carried by StartAttachmentInfo.Upload.
 */
package com.squareup.invoices.workflow.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadValidationInfo(val totalSizeUploaded: Long) : Parcelable
