/*
 * Starts taking a photo by moving from AddAttachment to ChoosingImageSource with the camera as the
 * source, keeping the title and upload validation info.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.PhotoSource
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

internal class TakePhotoReaction(
  private val state: InvoiceAttachmentState,
) : (InvoiceAttachmentEvent.TakePhoto) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.TakePhoto,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    // CAMERA is fixed whatever the event holds. The cast throws unless the current state is
    // AddAttachment, and it smart-casts state for the next argument.
    return EnterState(
      InvoiceAttachmentState.ChoosingImageSource(
        PhotoSource.CAMERA,
        (state as InvoiceAttachmentState.AddAttachment).title,
        state.uploadValidationInfo,
      ),
    )
  }
}
