/*
 * Models each step of the invoice attachment workflow as one Parcelable sealed state. Steps cover
 * adding, choosing, compressing, uploading, downloading and viewing a file, plus errors.
 * startState picks the first state from a StartAttachmentInfo: an upload begins at AddAttachment,
 * while an update or read-only start either downloads a supported image or goes straight to
 * viewing. launchState restores a state from a workflow Snapshot by unmarshalling its bytes into a
 * Parcel, and falls back to Idle when there is nothing to restore.
 */
package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.invoices.workflow.edit.UploadValidationInfo
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.workflow1.Snapshot
import kotlinx.parcelize.Parcelize

/**
 * Every state is Parcelable so that launchState can rebuild it from snapshot bytes written as a
 * parcel; each subclass holds only the data its step needs.
 */
sealed class InvoiceAttachmentState : Parcelable {

  /**
   * Idle implements Parcelable by hand: it writes one int and, on read, consumes that int and
   * returns the same object, so reading never creates a second Idle.
   */
  object Idle : InvoiceAttachmentState() {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
      override fun createFromParcel(parcel: Parcel): Idle {
        // The int is read only to keep the parcel position in step with writeToParcel; its value
        // is ignored.
        parcel.readInt()
        return Idle
      }
      override fun newArray(size: Int) = arrayOfNulls<Idle>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Only the presence of this int matters, since createFromParcel discards its value.
      parcel.writeInt(1)
    }
  }

  /**
   * Starts an upload of an attachment
   */
  @Parcelize
  data class AddAttachment(
    val title: String,
    val uploadValidationInfo: UploadValidationInfo
  ) : InvoiceAttachmentState()

  /**
   * Picking a PDF to upload
   */
  @Parcelize
  data class ChoosingPdf(
    val title: String,
    val uploadValidationInfo: UploadValidationInfo
  ) : InvoiceAttachmentState()

  /**
   * Picking a photo to upload from the given source
   */
  @Parcelize
  data class ChoosingImageSource(
    val photoSource: PhotoSource,
    val title: String,
    val uploadValidationInfo: UploadValidationInfo
  ) : InvoiceAttachmentState()

  /**
   * Fetching an attachment from the server
   */
  @Parcelize
  data class DownloadingImage(
    val attachmentToken: String,
    val fileMetadata: FileMetadata,
    val downloadingImageType: DownloadingImageType
  ) : InvoiceAttachmentState()

  /**
   * Viewing an attachment in an image viewer
   */
  @Parcelize
  data class ViewingImage(
    val attachmentStatus: AttachmentStatus,
    val fileMetadata: FileMetadata,
    val viewingImageType: ViewingImageType
  ) : InvoiceAttachmentState()

  /**
   * View attachment externally
   */
  @Parcelize
  data class ViewExternally(
    val attachmentStatus: AttachmentStatus,
    val fileMetadata: FileMetadata,
    val viewingImageType: ViewingImageType
  ) : InvoiceAttachmentState()

  /**
   * Photo is being compressed
   */
  @Parcelize
  data class CompressingPhoto(
    val uri: Uri,
    val title: String,
    val extensionToPreserve: String,
    val uploadValidationInfo: UploadValidationInfo
  ) : InvoiceAttachmentState()

  /**
   * Uploading the image
   */
  @Parcelize
  data class UploadingImage(
    val attachmentStatus: AttachmentStatus,
    val fileMetadata: FileMetadata,
    val uploadValidationInfo: UploadValidationInfo
  ) : InvoiceAttachmentState()

  /**
   * Upload success
   */
  @Parcelize
  data class UploadSuccess(
    val attachmentMetadata: FileAttachmentMetadata
  ) : InvoiceAttachmentState()

  /**
   * The attachment upload failed, or downloading the attachment failed
   */
  sealed class ShowError : InvoiceAttachmentState() {
    // These shared properties let a caller show status, metadata and error text for either error
    // without matching the subclass.
    abstract val attachmentStatus: AttachmentStatus
    abstract val fileMetadata: FileMetadata
    abstract val errorTitle: String
    abstract val errorBody: String

    @Parcelize
    data class ErrorUploading(
      val uploadValidationInfo: UploadValidationInfo,
      override val attachmentStatus: AttachmentStatus,
      override val fileMetadata: FileMetadata,
      override val errorTitle: String,
      override val errorBody: String
    ) : ShowError()

    // ErrorDownloading keeps the same attachment token and download type that DownloadingImage
    // holds, so that state can be built again from it.
    @Parcelize
    data class ErrorDownloading(
      val attachmentToken: String,
      val downloadingImageType: DownloadingImageType,
      override val attachmentStatus: AttachmentStatus,
      override val fileMetadata: FileMetadata,
      override val errorTitle: String,
      override val errorBody: String
    ) : ShowError()
  }

  companion object {

    /**
     * Maps the start info to the initial state
     */
    fun startState(startAttachmentInfo: StartAttachmentInfo): InvoiceAttachmentState =
      when (startAttachmentInfo) {
        is StartAttachmentInfo.Upload -> {
          // Each branch smart-casts the input and calls the toStartState overload for that type.
          startAttachmentInfo.toStartState()
        }
        is StartAttachmentInfo.Update -> {
          startAttachmentInfo.toStartState()
        }
        is StartAttachmentInfo.ReadOnly -> {
          startAttachmentInfo.toStartState()
        }
      }

    /**
     * Maps the state based on the existence of the Launch's Snapshot
     */
    fun launchState(snapShot: Snapshot?): InvoiceAttachmentState {
      // takeIf treats an empty snapshot like a missing one: a snapshot of 0 bytes gives null here,
      // snapshotState stays null and the result is Idle.
      val bytes = snapShot
        ?.bytes()
        ?.takeIf { it.size > 0 }

      val snapshotState = bytes?.let {
        val parcel = Parcel.obtain()
        val byteArray = it.toByteArray()
        // Bytes are copied into a fresh Parcel so the stored state can be read back with the
        // Parcelable machinery.
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the position at the end of the data, so it must go back to 0 or the
        // read below would start past the state.
        parcel.setDataPosition(0)

        // The class loader lets Parcel find each state's creator; the !! throws if the parcel held
        // a null parcelable.
        @Suppress("DEPRECATION")
        parcel.readParcelable<InvoiceAttachmentState>(Snapshot::class.java.classLoader)!!
          .also {
            // The Parcel goes back to the pool only after the state has been read from it.
            parcel.recycle()
          }
      }

      // With no restorable state, the workflow starts at Idle.
      return snapshotState ?: Idle
    }

    /**
     * When starting in upload state
     */
    private fun StartAttachmentInfo.Upload.toStartState(): InvoiceAttachmentState =
      AddAttachment(
        title = defaultTitle,
        uploadValidationInfo = uploadValidationInfo
      )

    /**
     * When starting in update state
     *
     * Supported images are downloaded first; other files (i.e. PDFs) go straight to viewing.
     */
    private fun StartAttachmentInfo.Update.toStartState(): InvoiceAttachmentState =
      if (this.mimeType.isSupportedImageMimeType()) {
        // The file's name, extension and MIME type travel in FileMetadata, and the Update download
        // type marks this as an editable attachment.
        DownloadingImage(
          attachmentToken = this.attachmentToken,
          fileMetadata = FileMetadata(
            title = this.fileName,
            extensionToPreserve = this.extensionToPreserve,
            mimeType = this.mimeType
          ),
          downloadingImageType = DownloadingImageType.Update
        )
      } else {
        // Non-image files start as Remote and keep the server token inside
        // ViewingImageType.Update, since nothing is downloaded first.
        ViewingImage(
          attachmentStatus = AttachmentStatus.Remote,
          fileMetadata = FileMetadata(
            title = this.fileName,
            extensionToPreserve = this.extensionToPreserve,
            mimeType = this.mimeType
          ),
          viewingImageType = ViewingImageType.Update(
            attachmentToken = this.attachmentToken
          )
        )
      }

    /**
     * When starting in read only state
     *
     * Supported images are downloaded first; other files (i.e. PDFs) go straight to viewing.
     */
    private fun StartAttachmentInfo.ReadOnly.toStartState(): InvoiceAttachmentState =
      if (this.mimeType.isSupportedImageMimeType()) {
        // Unlike Update, ReadOnly takes its extension from the extension field and carries
        // uploadedAt in the download type.
        DownloadingImage(
          attachmentToken = this.attachmentToken,
          fileMetadata = FileMetadata(
            title = this.fileName,
            extensionToPreserve = this.extension,
            mimeType = this.mimeType
          ),
          downloadingImageType = DownloadingImageType.ReadOnly(
            this.uploadedAt
          )
        )
      } else {
        // The read-only viewer gets both uploadedAt and the token, because this path skips the
        // download state that would otherwise carry them.
        ViewingImage(
          attachmentStatus = AttachmentStatus.Remote,
          fileMetadata = FileMetadata(
            title = this.fileName,
            extensionToPreserve = this.extension,
            mimeType = this.mimeType
          ),
          viewingImageType = ViewingImageType.ReadOnly(
            uploadedAt = this.uploadedAt,
            attachmentToken = this.attachmentToken
          )
        )
      }
  }
}
