/*
 * Applies a title edit made while a photo is compressing, staying in the CompressingPhoto state
 * with only the title replaced.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.CompressingPhoto
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.AttachmentTitleUpdated
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

/**
 * The held state must be CompressingPhoto; any other state makes invoke throw ClassCastException.
 */
internal class CompressingPhotoTitleUpdatedReaction(
  private val state: InvoiceAttachmentState
) : (AttachmentTitleUpdated) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: AttachmentTitleUpdated): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // copy keeps the uri, preserved extension and validation info, so the compression result
      // that follows still finds them next to the new title.
      return EnterState((state as CompressingPhoto).copy(title = it.title))
    }
}
