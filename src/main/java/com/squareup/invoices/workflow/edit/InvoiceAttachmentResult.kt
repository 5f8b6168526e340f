package com.squareup.invoices.workflow.edit

import com.squareup.protos.client.invoice.FileAttachmentMetadata

/**
 * How the file attachment flow ended: nothing changed, a new file was uploaded, or an existing
 * attachment (named by its token) was renamed or removed.
 */
sealed class InvoiceAttachmentResult {
  object Canceled : InvoiceAttachmentResult()

  data class Uploaded(val attachmentMetadata: FileAttachmentMetadata) : InvoiceAttachmentResult()

  data class Updated(
    val attachmentToken: String,
    val updatedTitle: String
  ) : InvoiceAttachmentResult()

  data class Removed(val attachmentToken: String) : InvoiceAttachmentResult()
}
