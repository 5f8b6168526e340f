@file:JvmName("RealAttachmentHelperKt")

package com.squareup.invoices.workflow.edit.fileattachments

import android.webkit.MimeTypeMap
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.client.invoice.Invoice
import java.io.File

/**
 * A name of "receipt" and an extension of "pdf" give "receipt.pdf".
 */
fun FileAttachmentMetadata.toFileDisplayName() = "$name.$extension"

/** Size, in bytes, of all attachments that have been uploaded. */
fun Estimate.getTotalSizeBytesUploaded() = attachment.getTotalSizeBytesUploaded()

/** Size, in bytes, of all attachments that have been uploaded. */
fun Invoice.getTotalSizeBytesUploaded() = attachment.getTotalSizeBytesUploaded()

/**
 * Null when MimeTypeMap has no type for this file's extension.
 */
val File.mimeType: String?
  get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.extension)

/** Size, in bytes, of all attachments that have been uploaded. */
fun List<FileAttachmentMetadata>?.getTotalSizeBytesUploaded(): Long {
  // A null list gives 0, and so does an empty one.
  return this?.map { it.size_bytes.toInt().toLong() }?.sum() ?: 0L
}
