/*
 * Handles a dismissed dialog while choosing an image source by re-entering the exact state object
 * it was built with. The flow stays where it was instead of finishing.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

internal class ChoosingImageSourceDialogDismissedReaction(
  private val state: InvoiceAttachmentState,
) : (InvoiceAttachmentEvent.DialogDismissed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.DialogDismissed,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> = EnterState(state)
}
