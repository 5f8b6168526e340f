/*
 * Runs the invoice file-attachment flow as a legacy Rx reactor, where the current
 * InvoiceAttachmentState decides which UI events and worker results are accepted. Each accepted
 * input goes to a reaction object that returns the next state or a final InvoiceAttachmentResult.
 * Workers built here wrap camera or gallery selection, PDF picking, image compression, download,
 * upload and external viewing as single-result Rx sources. Those workers run through the
 * WorkflowPool while their state is current. asWorkflow adapts the reactor to a workflow1
 * StatefulWorkflow and saves state to, and restores it from, a Parcel-backed snapshot. Some
 * reactions take the reactor itself so they can call helpers such as toReaction,
 * toViewingImageType and attemptDeleteFile.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.camerahelper.CameraHelper
import com.squareup.camerahelper.ImageCompressor
import com.squareup.container.PosLayering
import com.squareup.container.toSnapshot
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentStatus
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.DownloadingImageType
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileMetadata
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.PhotoSource
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.ViewingImageType
import com.squareup.filepicker.FilePicker
import com.squareup.filepicker.FilePickerResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.UploadValidationInfo
import com.squareup.invoices.workflow.edit.fileattachments.util.AttachmentFileViewer
import com.squareup.invoices.workflow.edit.fileattachments.util.FileDownloadResult
import com.squareup.invoices.workflow.edit.fileattachments.util.FileUploadResult
import com.squareup.invoices.workflow.edit.fileattachments.util.FileViewer
import com.squareup.invoices.workflow.edit.fileattachments.util.ImageChooserResult
import com.squareup.invoices.workflow.edit.fileattachments.util.ImageDownloader
import com.squareup.invoices.workflow.edit.fileattachments.util.ImageUploader
import com.squareup.invoices.workflow.edit.fileattachments.util.InvoiceFileHelper
import com.squareup.invoices.workflow.edit.fileattachments.util.InvoiceImageChooser
import com.squareup.logging.RemoteLog
import com.squareup.util.Res
import com.squareup.util.ToastFactory
import com.squareup.workflow.Snapshot
import com.squareup.workflow.legacy.EnterState
import com.squareup.workflow.legacy.Reaction
import com.squareup.workflow.legacy.Worker
import com.squareup.workflow.legacy.Workflow
import com.squareup.workflow.legacy.WorkflowPool
import com.squareup.workflow.legacy.rx2.EventChannel
import com.squareup.workflow.legacy.rx2.Reactor
import com.squareup.workflow.legacy.rx2.asWorker
import com.squareup.workflow.legacy.rx2.doLaunch
import com.squareup.workflow.legacy.rx2.switchMapState
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacyintegration.LegacyWorkflowAdapter
import com.squareup.workflow.pos.legacyintegration.asV2Workflow
import com.squareup.workflow1.StatefulWorkflow
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Collaborators are injected. toastFactory and res are internal rather than private, so other code
 * in this module can read them.
 */
class InvoiceFileAttachmentReactor @Inject constructor(
  private val invoiceImageChooser: InvoiceImageChooser,
  private val cameraHelper: CameraHelper,
  private val imageCompressor: ImageCompressor,
  private val fileHelper: InvoiceFileHelper,
  private val imageUploader: ImageUploader,
  private val imageDownloader: ImageDownloader,
  private val filePicker: FilePicker,
  private val fileViewer: FileViewer,
  internal val toastFactory: ToastFactory,
  internal val res: Res,
  private val attachmentFileViewer: AttachmentFileViewer
) : Reactor<InvoiceAttachmentState, InvoiceAttachmentEvent, InvoiceAttachmentResult> {
  /**
   * Each call returns a new adapter object. It bridges the legacy reactor to the V2 API with
   * asV2Workflow, using InvoiceAttachmentRenderer for renderings and a snapshot writer and reader
   * for state, then converts the result to workflow1.
   */
  fun asWorkflow(): FileAttachmentsWorkflow =
    object : FileAttachmentsWorkflow {
      override fun asStatefulWorkflow():
        StatefulWorkflow<InvoiceAttachmentState, *, InvoiceAttachmentResult, LegacyWorkflowAdapter.LegacyRendering<InvoiceAttachmentEvent, Map<PosLayering, Screen<*, *>>>> =
        this@InvoiceFileAttachmentReactor.asV2Workflow(
          InvoiceAttachmentRenderer,
          { it.toSnapshot() },
          {
            // Rebuilds a state from snapshot bytes by unmarshalling them into a fresh Parcel. If
            // the bytes are empty, the parcel stays null and the !! below throws, so restoring
            // needs a non-empty snapshot.
            val bytes = it.bytes()
            val parcel: Parcel?
            if (bytes.size > 0) {
              parcel = Parcel.obtain()
              val byteArray = bytes.toByteArray()
              // unmarshall leaves the read position at the end of the data. The position is reset
              // to 0 on the next line so that readParcelable starts from the first byte.
              parcel.unmarshall(byteArray, 0, byteArray.size)
              parcel.setDataPosition(0)
            } else {
              parcel = null
            }
            // Reads the parcelable with the class loader that loaded Snapshot. apply recycles the
            // parcel after reading and still yields the parcelable, which is then cast to
            // InvoiceAttachmentState; a value of another type throws ClassCastException.
            parcel?.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!.apply {
              parcel.recycle()
            } as InvoiceAttachmentState
          }
        ).asWorkflow1().asStatefulWorkflow()
    }

  /**
   * Starts the reactor loop with doLaunch, then filters the states it publishes through
   * switchMapState.
   */
  override fun launch(
    initialState: InvoiceAttachmentState,
    workflows: WorkflowPool
  ): Workflow<InvoiceAttachmentState, InvoiceAttachmentEvent, InvoiceAttachmentResult> =
    doLaunch(initialState, workflows).switchMapState {
      when (it) {
        // Idle maps to an Observable that never emits, so observers see no state while the reactor
        // sits in Idle. Every other state is passed on unchanged.
        InvoiceAttachmentState.Idle -> Observable.never<InvoiceAttachmentState>()
        else -> Observable.just(it)
      }
    }

  /**
   * Builds one reaction for the current state. Only the handlers registered for that state are
   * active, and whichever event or worker result arrives first produces the Reaction.
   */
  override fun onReact(
    state: InvoiceAttachmentState,
    events: EventChannel<InvoiceAttachmentEvent>,
    workflows: WorkflowPool
  ): Single<out Reaction<InvoiceAttachmentState, InvoiceAttachmentResult>> =
    events.select {
      // Each state takes its own events, and the states that wait on a worker take its result.
      when (state) {
        // From Idle, only a Start event is accepted.
        InvoiceAttachmentState.Idle -> onEvent<InvoiceAttachmentEvent.Start>(StartEventToReaction)
        is InvoiceAttachmentState.AddAttachment -> {
          onEvent<InvoiceAttachmentEvent.TakePhoto>(TakePhotoReaction(state))
          onEvent<InvoiceAttachmentEvent.ChoosePhoto>(ChoosePhotoReaction(state))
          onEvent<InvoiceAttachmentEvent.AttachPdf>(AttachPdfReaction(state))
          onEvent<InvoiceAttachmentEvent.DialogDismissed>(AddAttachmentDialogDismissedReaction)
        }
        is InvoiceAttachmentState.ChoosingImageSource -> {
          onSuspending(ImageChooserResultReaction(state)) {
            // Runs the camera or gallery worker for the state's photo source under the empty key.
            // The !! requires the pool to return a non-null chooser result.
            workflows.awaitImageChooserResult(launchCameraHelper(state.photoSource), Unit, "")!!
          }
          onEvent<InvoiceAttachmentEvent.DialogDismissed>(ChoosingImageSourceDialogDismissedReaction(state))
        }
        is InvoiceAttachmentState.ChoosingPdf -> {
          onSuspending(PdfFilePickerReaction(state)) {
            // Launches the file picker restricted to the PDF MIME type and waits for its first
            // result.
            workflows.awaitFilePickerResult(launchFilePicker("application/pdf"), Unit, "")!!
          }
          onEvent<InvoiceAttachmentEvent.DialogDismissed>(DialogDismissedReaction(state))
        }
        is InvoiceAttachmentState.CompressingPhoto -> {
          onSuspending(CompressionResultReaction(state)) {
            // This worker is keyed by the uri's string form, not by the empty key that most other
            // workers here use. Title edits, back presses and dismissals are still accepted while
            // compression runs.
            workflows.awaitImageCompressorResult(compressImage(state.uri), Unit, state.uri.toString())!!
          }
          onEvent<InvoiceAttachmentEvent.AttachmentTitleUpdated>(CompressingPhotoTitleUpdatedReaction(state))
          onEvent<InvoiceAttachmentEvent.BackPressed>(CompressingPhotoBackPressedReaction)
          onEvent<InvoiceAttachmentEvent.DialogDismissed>(CompressingPhotoDialogDismissedReaction(state))
        }
        is InvoiceAttachmentState.DownloadingImage -> {
          onSuspending(FileDownloadResultReaction(this@InvoiceFileAttachmentReactor, state)) {
            // The download worker is keyed by the attachment token. The user can still retitle, go
            // back, update or remove the image while the download is in progress.
            workflows.awaitFileDownloadResult(downloadFile(state.attachmentToken), Unit, state.attachmentToken)!!
          }
          onEvent<InvoiceAttachmentEvent.AttachmentTitleUpdated>(DownloadingImageTitleUpdatedReaction(state))
          onEvent<InvoiceAttachmentEvent.BackPressed>(DownloadingImageBackPressedReaction)
          onEvent<InvoiceAttachmentEvent.UpdatePhoto>(DownloadingImageUpdatePhotoReaction(state))
          onEvent<InvoiceAttachmentEvent.RemoveImage>(DownloadingImageRemoveImageReaction(state))
        }
        is InvoiceAttachmentState.ShowError.ErrorDownloading ->
          onEvent<InvoiceAttachmentEvent.ErrorDialogDismissed>(
            DownloadErrorDismissedReaction(this@InvoiceFileAttachmentReactor, state)
          )
        is InvoiceAttachmentState.ViewingImage -> {
          // Several ViewingImage reactions get the reactor so they can use its helpers. The state
          // is passed to each reaction so it can carry the current attachment forward.
          val reactor = this@InvoiceFileAttachmentReactor
          onEvent<InvoiceAttachmentEvent.AttachmentTitleUpdated>(ViewingImageTitleUpdatedReaction(state))
          onEvent<InvoiceAttachmentEvent.BackPressed>(ViewingImageBackPressedReaction(reactor, state))
          onEvent<InvoiceAttachmentEvent.UploadPhoto>(UploadPhotoReaction(state))
          onEvent<InvoiceAttachmentEvent.UpdatePhoto>(ViewingImageUpdatePhotoReaction(state, reactor))
          onEvent<InvoiceAttachmentEvent.RemoveImage>(ViewingImageRemoveImageReaction(state, reactor))
          onEvent<InvoiceAttachmentEvent.ViewExternal>(ViewExternalReaction(state))
          onEvent<InvoiceAttachmentEvent.DialogDismissed>(ViewingImageDialogDismissedReaction(state))
          onEvent<InvoiceAttachmentEvent.ErrorDialogDismissed>(ViewingImageErrorDialogDismissedReaction(state))
        }
        is InvoiceAttachmentState.ViewExternally ->
          onSuspending(ViewExternalFileResultReaction(this@InvoiceFileAttachmentReactor, state)) {
            // Unlike the other worker awaits, this result is used without !!.
            workflows.awaitViewExternalFileResult(viewExternalFile(state), Unit, "")
          }
        is InvoiceAttachmentState.UploadingImage ->
          onSuspending(FileUploadResultReaction(state, this@InvoiceFileAttachmentReactor)) {
            // Uploads using the state's attachment status, metadata and validation info.
            // uploadFile throws when the status is neither a local file nor a local uri.
            workflows.awaitUploadFileResult(
              uploadFile(state.attachmentStatus, state.fileMetadata, state.uploadValidationInfo), Unit, ""
            )
          }
        is InvoiceAttachmentState.ShowError.ErrorUploading ->
          onEvent<InvoiceAttachmentEvent.ErrorDialogDismissed>(UploadErrorDismissedReaction(state))
        is InvoiceAttachmentState.UploadSuccess ->
          onEvent<InvoiceAttachmentEvent.UploadSuccessDone>(UploadSuccessDoneReaction(state))
      }
    }

  /**
   * Carries the attachment token into the viewing type. For example, Update becomes Update(token),
   * and ReadOnly(uploadedAt) becomes ReadOnly(uploadedAt, token).
   */
  internal fun toViewingImageType(
    downloadingImageType: DownloadingImageType,
    attachmentToken: String
  ) = when (downloadingImageType) {
    DownloadingImageType.Update -> ViewingImageType.Update(attachmentToken)
    is DownloadingImageType.ReadOnly -> ViewingImageType.ReadOnly(downloadingImageType.uploadedAt, attachmentToken)
  }

  /**
   * Event handler for [InvoiceAttachmentEvent.Start].
   */
  internal object StartEventToReaction : (InvoiceAttachmentEvent.Start) -> Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    /**
     * Enters the start state derived from the event's info.
     */
    override operator fun invoke(
      it: InvoiceAttachmentEvent.Start
    ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> =
      EnterState(InvoiceAttachmentState.startState(it.info))
  }

  /**
   * Worker to launch the camera helper.
   */
  internal fun launchCameraHelper(
    photoSource: PhotoSource
  ): Worker<Unit, ImageChooserResult> =
    Single.just(photoSource)
      .flatMap {
        // CAMERA turns the tryStartCamera result into a bare completion. GALLERY calls
        // startGallery inside fromCallable, so it runs only on subscription. In both cases andThen
        // then waits for the chooser's image result.
        when (it) {
          PhotoSource.CAMERA -> cameraHelper.tryStartCamera().ignoreElement()
          PhotoSource.GALLERY -> Completable.fromCallable {
            cameraHelper.startGallery()
          }
        }.andThen(invoiceImageChooser.image())
      }
      .doOnSubscribe { cameraHelper.setListener(invoiceImageChooser) }
      .doOnDispose { cameraHelper.dropListener(invoiceImageChooser) }
      .asWorker()

  /**
   * Worker to launch the file picker.
   */
  internal fun launchFilePicker(
    vararg mimeTypes: String
  ): Worker<Unit, FilePickerResult> =
    filePicker.results()
      .firstOrError()
      .doOnSubscribe { filePicker.launch(*mimeTypes) }
      .asWorker()

  /**
   * Worker to compress image.
   */
  internal fun compressImage(
    uri: Uri
  ): Worker<Unit, ImageCompressor.CompressionResult> =
    imageCompressor.compress(uri)
      .doOnSuccess {
        // A failed compression is logged remotely but still emitted as the worker's result, so the
        // reaction receives both success and failure.
        if (it is ImageCompressor.CompressionResult.Failed) {
          RemoteLog.w(
            it.throwable, "invoice image compression failed"
          )
        }
      }
      .asWorker()

  /**
   * Views a local file with the given MIME type through fileViewer and emits its Boolean result.
   */
  private fun viewExternally(
    status: AttachmentStatus.Local.LocalFile,
    mimeType: String
  ): Worker<Unit, Boolean> =
    fileViewer.viewFileExternally(status.file, mimeType).asWorker()

  /**
   * A local uri also passes the extension from the file metadata, unlike the File overload.
   */
  private fun viewExternally(
    status: AttachmentStatus.Local.LocalUri,
    mimeType: String,
    extension: String
  ): Worker<Unit, Boolean> =
    fileViewer.viewUriExternally(status.uri, mimeType, extension).asWorker()

  /**
   * Remote attachments are opened by token in viewExternalFile. Only the Update and ReadOnly
   * viewing types carry a token, and any other type throws IllegalStateException.
   */
  private fun attachmentToken(viewingImageType: ViewingImageType): String =
    when (viewingImageType) {
      is ViewingImageType.Update -> viewingImageType.attachmentToken
      is ViewingImageType.ReadOnly -> viewingImageType.attachmentToken
      else -> throw IllegalStateException("ViewingImageType must have attachment token.")
    }

  /**
   * Worker to view the file externally.
   */
  internal fun viewExternalFile(state: InvoiceAttachmentState.ViewExternally): Worker<Unit, Boolean> =
    when (val attachmentStatus = state.attachmentStatus) {
      is AttachmentStatus.Local.LocalFile -> viewExternally(attachmentStatus, state.fileMetadata.mimeType)
      is AttachmentStatus.Local.LocalUri -> viewExternally(
        attachmentStatus, state.fileMetadata.mimeType, state.fileMetadata.extensionToPreserve
      )
      is AttachmentStatus.Remote -> attachmentFileViewer.viewAttachment(
        attachmentToken(
          state.viewingImageType
        ), state.fileMetadata.mimeType
      ).asWorker()
      else -> Single.just(true).asWorker()
    }

  /**
   * Source to download attachment - eventually returns saved file.
   */
  internal fun downloadFile(
    attachmentToken: String
  ): Worker<Unit, FileDownloadResult> {
    // Emits the downloader's single FileDownloadResult, which is either a saved file or an error
    // title and body.
    return imageDownloader.download(attachmentToken).asWorker()
  }

  /**
   * Source to upload a file and get a result.
   */
  internal fun uploadFile(
    attachmentStatus: AttachmentStatus,
    fileMetadata: FileMetadata,
    uploadValidationInfo: UploadValidationInfo
  ): Worker<Unit, FileUploadResult> =
    when (attachmentStatus) {
      is AttachmentStatus.Local.LocalFile -> imageUploader.uploadFile(
        attachmentStatus.file,
        fileMetadata.title,
        uploadValidationInfo
      ).asWorker()
      is AttachmentStatus.Local.LocalUri -> imageUploader.uploadUri(
        attachmentStatus.uri,
        fileMetadata,
        uploadValidationInfo
      ).asWorker()
      else -> throw IllegalArgumentException("attachmentStatus must have a displayed image.")
    }

  /**
   * Only a LocalFile status deletes anything, through fileHelper. A uri, remote or error status is
   * left untouched.
   */
  internal fun attemptDeleteFile(
    attachmentStatus: AttachmentStatus
  ) {
    when (attachmentStatus) {
      is AttachmentStatus.Local.LocalFile -> fileHelper.delete(attachmentStatus.file)
      else -> {}
    }
  }

  /**
   * Converts a [FileDownloadResult] into a [Reaction].
   */
  internal fun toReaction(
    fileDownloadResult: FileDownloadResult,
    state: InvoiceAttachmentState.DownloadingImage
  ): Reaction<InvoiceAttachmentState, InvoiceAttachmentResult> {
    // Failure enters ErrorDownloading, keeping the token, type and metadata with an Error status
    // and the downloader's error title and body. Success enters ViewingImage with the downloaded
    // file as a LocalFile and the viewing type built from the downloading type.
    val downloadingImageType = state.downloadingImageType
    return when (fileDownloadResult) {
      is FileDownloadResult.Failed -> EnterState(
        InvoiceAttachmentState.ShowError.ErrorDownloading(
          state.attachmentToken, downloadingImageType,
          AttachmentStatus.Error, state.fileMetadata,
          fileDownloadResult.errorTitle, fileDownloadResult.errorBody
        )
      )
      is FileDownloadResult.Success ->
        EnterState(
          InvoiceAttachmentState.ViewingImage(
            AttachmentStatus.Local.LocalFile(fileDownloadResult.file), state.fileMetadata,
            toViewingImageType(downloadingImageType, state.attachmentToken)
          )
        )
    }
  }
}
