package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The metadata for a file. */
@Parcelize
data class FileMetadata(
  /** The human-readable title of the file. */
  val title: String,
  /** The extension that should be preserved from [title]. */
  val extensionToPreserve: String,
  /** The mimetype of the file that should be uploaded. */
  val mimeType: String
) : Parcelable
