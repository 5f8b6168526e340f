/*
 * Maps each attachment state to the screen to show and places it on either the dialog layer or the
 * card layer. Every screen receives the same workflow input, which is how its events get back to
 * the workflow.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.workflow.legacy.Renderer
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.legacy.WorkflowPool
import com.squareup.workflow.pos.legacy.Screen

internal object InvoiceAttachmentRenderer : Renderer<
    InvoiceAttachmentState,
    InvoiceAttachmentEvent,
    Map<PosLayering, Screen<*, *>>> {

  override fun render(
    state: InvoiceAttachmentState,
    workflow: WorkflowInput<InvoiceAttachmentEvent>,
    workflows: WorkflowPool
  ): Map<PosLayering, Screen<*, *>> {
    // Adding, choosing an image source and choosing a PDF all show the same chooser dialog, and
    // errors show an error dialog. Compressing, viewing, uploading, downloading and external
    // viewing share the image card built through InvoiceImageScreenData.fromState, while upload
    // success gets its own card.
    return when (state) {
      // Idle has no screen, and rendering it throws IllegalStateException, so callers must not
      // render while idle.
      InvoiceAttachmentState.Idle -> error("Should not be able to render Idle state")

      // Dialog Layer
      is InvoiceAttachmentState.AddAttachment,
      is InvoiceAttachmentState.ChoosingImageSource,
      is InvoiceAttachmentState.ChoosingPdf ->
        AddInvoiceImageAttachmentDialogScreen(workflow).toPosLayer(PosLayering.DIALOG)
      is InvoiceAttachmentState.ShowError ->
        ErrorDialogScreen(
            ScreenData(
                title = state.errorTitle,
                body = state.errorBody
            ),
            workflow
        ).toPosLayer(PosLayering.DIALOG)

      // Card Layer
      is InvoiceAttachmentState.CompressingPhoto,
      is InvoiceAttachmentState.ViewingImage,
      is InvoiceAttachmentState.UploadingImage,
      is InvoiceAttachmentState.DownloadingImage,
      is InvoiceAttachmentState.ViewExternally ->
        InvoiceImageScreen(
            InvoiceImageScreenData.fromState(state),
            workflow
        ).toPosLayer(PosLayering.CARD)
      is InvoiceAttachmentState.UploadSuccess ->
        UploadSuccessConfirmationScreen(workflow).toPosLayer(PosLayering.CARD)
    }
  }
}
