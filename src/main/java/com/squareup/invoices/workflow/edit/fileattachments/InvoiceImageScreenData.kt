package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState

internal data class InvoiceImageScreenData(
  val config: InvoiceImageScreenConfig,
  val title: String,
  val extensionToPreserve: String,
  val previewImage: PreviewImage,
  val showProgress: Boolean
) {
  companion object Factory {
    /**
     * Every field is derived from the same InvoiceAttachmentState, so title, preview and progress
     * always describe one state.
     */
    fun fromState(state: InvoiceAttachmentState): InvoiceImageScreenData {
      return InvoiceImageScreenData(
          config = toConfig(state),
          title = title(state),
          extensionToPreserve = extension(state),
          previewImage = previewImage(state),
          showProgress = showProgress(state)
      )
    }
  }
}
