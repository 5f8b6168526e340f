/*
 * Ends the attachment workflow with Canceled when back is pressed while a photo is compressing.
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
internal object CompressingPhotoBackPressedReaction : (BackPressed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: BackPressed): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // FinishWith ends the workflow instead of entering another state.
      return FinishWith(Canceled)
    }
}
