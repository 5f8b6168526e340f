/*
 * Replaces an existing attachment's photo, allowed only in update-mode viewing. It asks the
 * reactor to delete the file for the attachment status. It then finishes with Updated, giving the
 * attachment token and a name derived from the file title.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.ViewingImageType
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction
import java.io.File

internal class ViewingImageUpdatePhotoReaction(
  private val state: InvoiceAttachmentState,
  private val reactor: InvoiceFileAttachmentReactor,
) : (InvoiceAttachmentEvent.UpdatePhoto) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: InvoiceAttachmentEvent.UpdatePhoto,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    val viewingImageType = (state as InvoiceAttachmentState.ViewingImage).viewingImageType
    // As with removal, this throws IllegalStateException unless the viewing type is Update, which
    // supplies attachmentToken.
    check(viewingImageType is ViewingImageType.Update) {
      "Cannot update when we're in non update state"
    }
    reactor.attemptDeleteFile(state.attachmentStatus)
    // The name is the title's last path segment without its last extension; for example,
    // "receipt.jpg" becomes "receipt" and "a.b.png" becomes "a.b".
    return FinishWith(
      InvoiceAttachmentResult.Updated(
        viewingImageType.attachmentToken,
        File(state.fileMetadata.title).nameWithoutExtension,
      ),
    )
  }
}
