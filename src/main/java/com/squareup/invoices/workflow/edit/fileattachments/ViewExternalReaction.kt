/*
 * Moves from viewing an image to viewing it externally. It copies the status, metadata and viewing
 * type so that ViewExternalFileResultReaction can restore the view afterwards.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

internal class ViewExternalReaction(
  private val state: InvoiceAttachmentState,
) : (InvoiceAttachmentEvent.ViewExternal) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.ViewExternal,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    // Throws ClassCastException unless the state is ViewingImage.
    return EnterState(
      InvoiceAttachmentState.ViewExternally(
        (state as InvoiceAttachmentState.ViewingImage).attachmentStatus,
        state.fileMetadata,
        state.viewingImageType,
      ),
    )
  }
}
