package com.squareup.invoices.workflow.edit.fileattachments.util

import android.os.Environment
import android.webkit.MimeTypeMap
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import java.io.File
import kotlin.io.extension

/* Checks if external storage is available for read and write */
private fun isExternalStorageWritable(): Boolean {
  val state = Environment.getExternalStorageState()
  return Environment.MEDIA_MOUNTED == state
}

/**
 * Null when the name has no extension or the platform map doesn't know it.
 */
val File.mimeType: String?
  get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

/**
 * A null list counts as zero bytes. Each size is widened to Long before summing, so the total can
 * pass the Int range.
 */
fun List<FileAttachmentMetadata>?.getTotalSizeBytesUploaded(): Long {
  return if (this == null) {
    0
  } else {
    map { it.size_bytes.toLong() }.sum()
  }
}
