package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import com.squareup.protos.client.invoice.FileAttachmentMetadata

/** Titles and upload stamps shown for an invoice's file attachments. */
interface AttachmentHelper {
  fun nextFileAttachmentDefaultTitle(
    attachmentList: List<FileAttachmentMetadata>?,
    defaultPhraseId: Int
  ): String

  fun uploadedAtAsStringOrEmpty(fileAttachmentMetadata: FileAttachmentMetadata): String
}
