/*
 * Hands the outcome of a file download to the reactor, which picks the next reaction from that
 * result and the current DownloadingImage state.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.DownloadingImage
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.util.FileDownloadResult
import com.squareup.workflow.legacy.Reaction

/**
 * The state must be DownloadingImage; the cast happens before toReaction is called.
 */
internal class FileDownloadResultReaction(
  private val reactor: InvoiceFileAttachmentReactor,
  private val state: InvoiceAttachmentState
) : (FileDownloadResult) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: FileDownloadResult): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // run brings the reactor's toReaction into scope, and its reaction is returned unchanged.
      return reactor.run {
        toReaction(it, state as DownloadingImage)
      }
    }
}
