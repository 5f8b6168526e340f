/*
 * Each time it is invoked with a builder, this registers only the event cases and worker results
 * that the current attachment state handles. If no branch matches the state, nothing is
 * registered. States that do background work follow one pattern: they start a worker from the
 * reactor, await its result through the WorkflowPool, and pass that output together with the state
 * to a reactor handler. These states cover the image source, PDF picking, compression, download,
 * external viewing and upload. Interactive states only map UI event variants to handlers.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import android.net.Uri
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.fileattachments.util.FileUploadResult
import com.squareup.workflow.legacy.Reaction
import com.squareup.workflow.legacy.WorkflowPool
import com.squareup.workflow.legacy.rx2.EventSelectBuilder
import java.io.File

/** Registers the event and worker cases that apply to the current [InvoiceAttachmentState]. */
internal class InvoiceFileAttachmentReactorSelectBlock(
  internal val state: InvoiceAttachmentState,
  internal val `workflows`: WorkflowPool,
  internal val reactor: InvoiceFileAttachmentReactor
) : (EventSelectBuilder<InvoiceAttachmentEvent,
    Reaction<InvoiceAttachmentState, InvoiceAttachmentResult>>) -> Unit {
 override operator fun invoke(events: EventSelectBuilder<InvoiceAttachmentEvent,
    Reaction<InvoiceAttachmentState, InvoiceAttachmentResult>>) {
  // Idle is matched by equality instead of a type check, and its handler is a function reference
  // that never receives the state.
  if (state == InvoiceAttachmentState.Idle) {
    events.addEventCase(Variants.idle, InvoiceFileAttachmentReactor::onIdle)
  } else if (state is InvoiceAttachmentState.AddAttachment) {
    events.addEventCase(Variants.addCameraImageButtonClicked, reactor.onAddCameraImageButtonClicked(state))
    events.addEventCase(Variants.addImageFromGalleryButtonClicked, reactor.onAddImageFromGalleryButtonClicked(state))
    events.addEventCase(Variants.choosePDF, reactor.onChoosePDF(state))
    events.addEventCase(Variants.cancel, InvoiceFileAttachmentReactor::onCancel)
  } else if (state is InvoiceAttachmentState.ChoosingImageSource) {
    // The output is a nullable string and goes straight to onImageSelected, so that handler must
    // deal with null. The onCanceled case below can fire while the worker is still pending.
    val worker = reactor.launchCameraHelper(state.photoSource)
    events.onSuspending({ output: String? ->
      reactor.onImageSelected(state, output)
    }) { workflows.awaitCameraHelperResult(worker, Unit, "") }
    events.addEventCase(Variants.onCanceled, reactor.onCanceled(state))
  } else if (state is InvoiceAttachmentState.ChoosingPdf) {
    // The picker is limited to the PDF MIME type, and the result is handled the same way as in the
    // image-source branch.
    val worker = reactor.launchFilePicker("application/pdf")
    events.onSuspending({ output: String? ->
      reactor.onPDFSelected(state, output)
    }) { workflows.awaitFilePickerResult(worker, Unit, "") }
    events.addEventCase(Variants.onCanceled, reactor.onCanceled(state))
  } else if (state is InvoiceAttachmentState.CompressingPhoto) {
    val worker = reactor.compressImage(state.uri)
    // The `!!` throws if the URI has no path. This path is the third await argument, where the
    // other awaits in this block pass an empty string.
    val path = state.uri.path!!
    events.onSuspending({ output: Uri? ->
      reactor.onFinished(state, output)
    }) { workflows.awaitCompressImageResult(worker, Unit, path) }
    events.addEventCase(Variants.done, reactor.onDone(state))
    events.addEventCase(Variants.failure, InvoiceFileAttachmentReactor::onError)
    // Cancel is bound to a compressing-specific handler here, unlike the unbound onCancel used
    // while adding an attachment.
    events.addEventCase(Variants.cancel, reactor.onCompressingPhotoCanceled(state))
  } else if (state is InvoiceAttachmentState.DownloadingImage) {
    val worker = reactor.downloadFile(state.attachmentToken)
    events.onSuspending({ output: File? ->
      reactor.onImageDownloaded(state, output)
    }) { workflows.awaitDownloadFileResult(worker, Unit, "") }
    events.addEventCase(Variants.done, reactor.onDone(state))
    events.addEventCase(Variants.failure, InvoiceFileAttachmentReactor::onError)
    // Downloading also accepts the compression and media-failure events, alongside the downloaded
    // File, which may be null.
    events.addEventCase(Variants.videoCompressed, reactor.onVideoCompressed(state))
    events.addEventCase(Variants.failureDownloadingMedia, reactor.onFailureDownloadingMedia(state))
  } else if (state is InvoiceAttachmentState.ShowError.ErrorDownloading) {
    events.addEventCase(Variants.dismissDownloadError, reactor.onDismissDownloadError(state))
  } else if (state is InvoiceAttachmentState.ViewingImage) {
    events.addEventCase(Variants.videoCompressed, reactor.onCompressed(state))
    events.addEventCase(Variants.done, reactor.onViewImageDone(state))
    events.addEventCase(Variants.addImg, reactor.onAddExistingInvoice(state))
    events.addEventCase(Variants.deleteMedia, reactor.onDeleteImage(state))
    events.addEventCase(Variants.viewInfoBar, reactor.onViewInfoBar(state))
    events.addEventCase(Variants.dismissInfoBar, reactor.onDismissInfoBar(state))
    events.addEventCase(Variants.failure, reactor.onViewImageError(state))
    events.addEventCase(Variants.failureDownloadingMedia, reactor.onFailureDownloadingMedia(state))
  } else if (state is InvoiceAttachmentState.ViewExternally) {
    // The worker receives the whole state, and its Boolean result is non-null.
    val worker = reactor.viewExternalFile(state)
    events.onSuspending({ output: Boolean ->
      reactor.onExternalFileViewed(state, output)
    }) { workflows.awaitViewExternalFileResult(worker, Unit, "") }
  } else if (state is InvoiceAttachmentState.UploadingImage) {
    // No event cases are registered here, so only the upload result leaves this state.
    val worker = reactor.uploadFile(state.attachmentStatus, state.fileMetadata,
          state.uploadValidationInfo)
    events.onSuspending({ output: FileUploadResult ->
      reactor.onFinishedUpload(state, output)
    }) { workflows.awaitUploadFileResult(worker, Unit, "") }
  } else if (state is InvoiceAttachmentState.ShowError.ErrorUploading) {
    events.addEventCase(Variants.dismissImageUploadError, reactor.onDismissImageUploadError(state))
  } else if (state is InvoiceAttachmentState.UploadSuccess) {
    // The finished event is the only way out of a successful upload.
    events.addEventCase(Variants.finished, reactor.onAttachFile(state))
  }
 }
}
