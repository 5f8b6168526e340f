/*
 * Answers a DialogDismissed event by re-entering the InvoiceAttachmentState given at construction,
 * so the workflow stays put instead of finishing.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

/** Invoked when the [InvoiceAttachmentEvent.DialogDismissed] event has been raised.*/
internal class DialogDismissedReaction(
  private val state: InvoiceAttachmentState
) : (InvoiceAttachmentEvent.DialogDismissed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.DialogDismissed
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    // The event itself is not read; the reaction depends only on the captured state.
    return EnterState(state)
  }
}
