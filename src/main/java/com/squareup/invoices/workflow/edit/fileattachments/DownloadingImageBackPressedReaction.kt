/*
 * Ends the attachment workflow with Canceled when back is pressed while an image is downloading.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult.Canceled
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.BackPressed
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction

/**
 * A singleton with no fields, since neither the state nor the event affects the result.
 */
internal object DownloadingImageBackPressedReaction : (BackPressed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: BackPressed): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // Canceled carries no token or title, unlike the Removed and Updated results.
      return FinishWith(Canceled)
    }
}
