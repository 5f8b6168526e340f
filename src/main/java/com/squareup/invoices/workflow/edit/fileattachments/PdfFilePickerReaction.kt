/*
 * Turns a file picker result into the next workflow step: a cancelled pick finishes the workflow
 * with Canceled, while a selected file enters ViewingImage for upload, carrying the chosen URI,
 * the title from ChoosingPdf and fixed PDF metadata.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentStatus
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileMetadata
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.ViewingImageType
import com.squareup.filepicker.FilePickerResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.FinishWith
import com.squareup.workflow.legacy.Reaction

/** Handles the result of picking a PDF file while in [InvoiceAttachmentState.ChoosingPdf].*/
internal class PdfFilePickerReaction(
  private val state: InvoiceAttachmentState
) : (FilePickerResult) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {

  override fun invoke(
    it: FilePickerResult
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    // The Selected branch casts state to ChoosingPdf, so it throws ClassCastException if built
    // with any other state; the Cancelled branch never reads state. FileMetadata gets the
    // extension "pdf" and MIME type "application/pdf" whatever file was picked.
    return when (it) {
      is FilePickerResult.Cancelled -> FinishWith(InvoiceAttachmentResult.Canceled)
      is FilePickerResult.Selected -> EnterState(
          InvoiceAttachmentState.ViewingImage(
              AttachmentStatus.Local.LocalUri(it.uri),
              FileMetadata(
                  (state as InvoiceAttachmentState.ChoosingPdf).title,
                  "pdf",
                  "application/pdf"
              ),
              ViewingImageType.Upload((state as InvoiceAttachmentState.ChoosingPdf).uploadValidationInfo)
          )
      )
    }
  }
}
