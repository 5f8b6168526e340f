/*
 * Ends the flow with an Uploaded result once a successful upload is confirmed, passing on the
 * attachment metadata held by UploadSuccess.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction

internal class UploadSuccessDoneReaction(
  private val state: InvoiceAttachmentState,
) : (InvoiceAttachmentEvent.UploadSuccessDone) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.UploadSuccessDone,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    // Throws ClassCastException unless the state is UploadSuccess, which FileUploadResultReaction
    // enters on a successful upload.
    return FinishWith(
      InvoiceAttachmentResult.Uploaded(
        (state as InvoiceAttachmentState.UploadSuccess).attachmentMetadata,
      ),
    )
  }
}
