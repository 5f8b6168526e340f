/*
 * When an error dialog is dismissed while viewing an image, re-enters the state object passed in
 * at construction. Nothing changes and the flow does not finish.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

internal class ViewingImageErrorDialogDismissedReaction(
  private val state: InvoiceAttachmentState,
) : (InvoiceAttachmentEvent.ErrorDialogDismissed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.ErrorDialogDismissed,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> = EnterState(state)
}
