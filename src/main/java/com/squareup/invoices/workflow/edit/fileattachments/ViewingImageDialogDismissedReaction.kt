/*
 * Keeps the flow in its current state when a dialog is dismissed while viewing an image. It
 * re-enters the exact state object passed in at construction rather than finishing.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

internal class ViewingImageDialogDismissedReaction(
  private val state: InvoiceAttachmentState,
) : (InvoiceAttachmentEvent.DialogDismissed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.DialogDismissed,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> = EnterState(state)
}
