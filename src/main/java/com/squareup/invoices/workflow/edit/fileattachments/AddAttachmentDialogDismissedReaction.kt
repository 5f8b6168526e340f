/*
 * Ends the attachment flow with a Canceled result when a dialog is dismissed. It reads neither the
 * event nor any state, so the result is the same whatever the flow is showing.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction

internal object AddAttachmentDialogDismissedReaction :
  (InvoiceAttachmentEvent.DialogDismissed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.DialogDismissed,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> =
    FinishWith(InvoiceAttachmentResult.Canceled)
}
