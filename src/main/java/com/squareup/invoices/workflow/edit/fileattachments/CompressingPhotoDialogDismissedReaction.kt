/*
 * Reacts to a dismissed dialog during compression by entering again the very state it was built
 * with, so the workflow stays where it was.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.DialogDismissed
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

/**
 * Accepts any InvoiceAttachmentState; no cast is made, so no type is checked.
 */
internal class CompressingPhotoDialogDismissedReaction(
  private val state: InvoiceAttachmentState
) : (DialogDismissed) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: DialogDismissed): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // Entering the same state object again leaves every one of its fields as it was.
      return EnterState(state)
    }
}
