/*
 * Turns a picked file into an uploaded invoice attachment and reports the outcome as a
 * FileUploadResult. uploadUri first obtains a local file: JPEGs are compressed, and other files
 * are copied from the Uri. Both paths then join uploadFile, which checks the size before anything
 * is sent. A file that passes is copied under the caller's fileName, posted to the attachment
 * service, and the copy is deleted once a result arrives. Each failure becomes a
 * FileUploadResult.Failure rather than a stream error, with a shared default title when no better
 * message exists.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import android.net.Uri
import com.squareup.camerahelper.ImageCompressor
import com.squareup.camerahelper.ImageCompressor.CompressionResult
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileMetadata
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.workflow.edit.UploadValidationInfo
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.invoices.InvoiceFileUploadResponse
import com.squareup.util.Optional
import com.squareup.util.Res
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.squareup.common.strings.R as CommonStringsR

class ImageUploader @Inject constructor(
  private val invoiceFileHelper: InvoiceFileHelper,
  private val failureMessageFactory: FailureMessageFactory,
  private val res: Res,
  private val imageCompressor: ImageCompressor,
  private val fileAttachmentServiceHelper: FileAttachmentServiceHelper,
  private val fileValidator: AttachmentSizeValidator
) {

  /**
   * Reads the file behind a given Uri and uploads it as a new attachment to the invoice,
   * returning the upload result.
   */
  fun uploadUri(
    uri: Uri,
    fileMetadata: FileMetadata,
    validationInfo: UploadValidationInfo
  ): Single<FileUploadResult> {
    // Only the exact string "image/jpeg" goes through the compressor. Any other type, for example
    // "application/pdf", is copied byte for byte into a temp file that keeps the extension from
    // fileMetadata.
    return if (fileMetadata.mimeType == "image/jpeg") {
      imageCompressor.compress(uri)
          .flatMap { result ->
            when (result) {
              is CompressionResult.Failed -> Single.just(defaultFailureResult())
              is CompressionResult.Success -> uploadFile(
                  result.file,
                  fileMetadata.title,
                  validationInfo
              )
            }
          }
    } else {
      // The helper turns read errors into an empty Optional, so an unreadable Uri surfaces here as
      // the default failure and not as an error.
      invoiceFileHelper.createFileFromUri(uri, fileMetadata.extensionToPreserve)
          .flatMap { optionalFile ->
            if (optionalFile.isPresent) {
              uploadFile(optionalFile.value, fileMetadata.title, validationInfo)
            } else {
              Single.just(defaultFailureResult())
            }
          }
    }
  }

  /**
   * Validates a given file, uploads it to the invoice file attachments API and returns the upload result.
   */
  fun uploadFile(
    file: File,
    fileName: String,
    validationInfo: UploadValidationInfo
  ): Single<FileUploadResult> {
    // Validation runs before any copy or network call, so a file that is too large is rejected
    // without touching the server.
    return fileValidator.validateFile(validationInfo, file)
        .flatMap { validationResult ->
          when (validationResult) {
            FileValidationResult.Success -> uploadFileToInvoice(file, fileName)
            is FileValidationResult.Failure -> Single.just(
                toUploadFailureResult(validationResult)
            )
          }
        }
  }

  private fun uploadFileToInvoice(
    file: File,
    fileName: String
  ): Single<FileUploadResult> {
    // The copy is named after fileName, so the uploaded name, extension and mime type all come
    // from fileName and not from the source file.
    return invoiceFileHelper.copy(file, fileName)
        .flatMap { optionalFile ->
          uploadFileToInvoice(optionalFile)
        }
  }

  private fun uploadFileToInvoice(optionalFile: Optional<out File>): Single<FileUploadResult> {
    // An empty Optional means the copy failed.
    return if (optionalFile == Optional.Empty) {
      Single.just(defaultFailureResult())
    } else {
      uploadFileToInvoice(optionalFile.value)
    }
  }

  private fun uploadFileToInvoice(file: File): Single<FileUploadResult> {
    // The media type is looked up from the copy's extension and is null when the extension is
    // unknown. Both HandleSuccess and ShowFailure map to a value, so the deletion below runs after
    // either outcome. It does not run if the stream errors.
    return fileAttachmentServiceHelper.uploadFile(file, file.mimeType?.toMediaTypeOrNull())
        .map { failure ->
          when (failure) {
            is HandleSuccess -> toUploadSuccessResult(failure, file)
            is ShowFailure -> toUploadFailureResult(failure)
          }
        }
        .doOnSuccess {
          // once the upload request has completed the local copy can be deleted
          invoiceFileHelper.delete(file)
        }
  }

  /**
   * Carries only a title, so errorBody keeps whatever default FileUploadResult.Failure declares.
   */
  private fun defaultFailureResult(): FileUploadResult.Failure = FileUploadResult.Failure(
      errorTitle = res.getString(R.string.upload_failed_default)
  )

  private fun toUploadFailureResult(failure: FileValidationResult.Failure) =
    FileUploadResult.Failure(
        errorTitle = failure.errorTitle,
        errorBody = failure.errorBody
    )

  private fun toUploadSuccessResult(
    success: HandleSuccess<InvoiceFileUploadResponse>,
    file: File
  ): FileUploadResult.Success {
    // This runs inside map, before doOnSuccess deletes the copy, so file.length() still reads the
    // real size.
    return FileUploadResult.Success(
        InvoiceFileHelper.fileMetadata(
            file = file,
            attachmentToken = success.response.token
        )
    )
  }

  private fun toUploadFailureResult(failure: ShowFailure<InvoiceFileUploadResponse>): FileUploadResult.Failure {
    // The lambda supplies parts for the factory, built from the generic upload-failed title with a
    // null body.
    val failureMessage = failureMessageFactory.get(failure, CommonStringsR.string.error_default) {
      FailureMessage.Parts(res.getString(R.string.upload_failed_default), null)
    }
    return FileUploadResult.Failure(
        errorTitle = failureMessage.title,
        errorBody = failureMessage.body
    )
  }
}
