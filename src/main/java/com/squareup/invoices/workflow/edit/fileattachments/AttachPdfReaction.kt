/*
 * Moves the flow from adding an attachment to choosing a PDF, carrying over the title and the
 * upload validation info.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

internal class AttachPdfReaction(
  private val state: InvoiceAttachmentState,
) : (InvoiceAttachmentEvent.AttachPdf) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.AttachPdf,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    // The cast throws ClassCastException unless the state given at construction is AddAttachment;
    // after it, state is smart-cast, so uploadValidationInfo is read from that same AddAttachment.
    return EnterState(
      InvoiceAttachmentState.ChoosingPdf(
        (state as InvoiceAttachmentState.AddAttachment).title,
        state.uploadValidationInfo,
      ),
    )
  }
}
