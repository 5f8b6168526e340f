/*
 * Maps the image picker's result to the next step. A cancel, or a pick with no image, ends the
 * flow as Canceled. A picked image moves on to compressing it as JPG, using the title and
 * validation info from the image-source state.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import android.net.Uri
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.util.ImageChooserResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction

internal class ImageChooserResultReaction(
  private val state: InvoiceAttachmentState,
) : (ImageChooserResult) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: ImageChooserResult,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    return when (it) {
      ImageChooserResult.Canceled -> FinishWith(InvoiceAttachmentResult.Canceled)
      is ImageChooserResult.Picked -> {
        // A Picked result may still carry a null Uri; that case is treated the same as a cancel.
        val image: Uri? = it.image
        if (image == null) {
          FinishWith(InvoiceAttachmentResult.Canceled)
        } else {
          // This will compress the image
          val state = state as InvoiceAttachmentState.ChoosingImageSource
          EnterState(
            InvoiceAttachmentState.CompressingPhoto(
              image,
              state.title,
              // Going to JPG here
              "jpg",
              state.uploadValidationInfo,
            ),
          )
        }
      }
    }
  }
}
