/*
 * Handles the outcome of opening a file externally. On failure it shows a short toast. In either
 * case it returns to viewing the image with the state's status, metadata and viewing type.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import android.widget.Toast
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction

internal class ViewExternalFileResultReaction(
  private val reactor: InvoiceFileAttachmentReactor,
  private val state: InvoiceAttachmentState,
) : (Boolean) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    success: Boolean,
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    // Only a false result shows the toast; the message text comes from the reactor's resources.
    if (!success) {
      reactor.toastFactory.showText(
        reactor.res.getString(R.string.external_file_viewing_failed),
        Toast.LENGTH_SHORT,
      )
    }
    // The state must be ViewExternally. ViewExternalReaction builds that state from ViewingImage
    // with these same three values, so this restores the earlier view.
    return EnterState(
      InvoiceAttachmentState.ViewingImage(
        (state as InvoiceAttachmentState.ViewExternally).attachmentStatus,
        state.fileMetadata,
        state.viewingImageType,
      ),
    )
  }
}
