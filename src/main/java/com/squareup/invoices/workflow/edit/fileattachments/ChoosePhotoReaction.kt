/*
 * Handles the choose-photo event by moving from the add-attachment state to choosing an image
 * source, with the gallery preselected and the title and upload validation info carried over
 * unchanged.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.AddAttachment
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState.ChoosingImageSource
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.PhotoSource
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.ChoosePhoto
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

/**
 * Holds the state that was current when the event arrived; it must be an AddAttachment, since
 * invoke casts it and throws ClassCastException otherwise.
 */
internal class ChoosePhotoReaction(
  private val state: InvoiceAttachmentState
) : (ChoosePhoto) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    override fun invoke(it: ChoosePhoto): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

      // The photo source is always GALLERY here, whatever the event carries.
      return EnterState(
          ChoosingImageSource(
              photoSource = PhotoSource.GALLERY,
              title = (state as AddAttachment).title,
              uploadValidationInfo =
              (state as AddAttachment).uploadValidationInfo
          )
      )
    }
}
