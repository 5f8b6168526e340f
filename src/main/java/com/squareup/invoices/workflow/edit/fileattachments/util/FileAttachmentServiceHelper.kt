/*
 * Wraps the attachment service's upload and download calls, turning each response into a
 * SuccessOrFailure; upload packs an optional file into a multipart form part.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentService
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.invoices.InvoiceFileUploadResponse
import com.squareup.util.Preconditions
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class FileAttachmentServiceHelper @Inject constructor(
  private val service: FileAttachmentService
) {
  fun uploadFile(
    file: File?,
    mediaType: MediaType?
  ): Single<SuccessOrFailure<InvoiceFileUploadResponse>> {
    // A null file yields a null form part that is still passed to upload; mediaType goes through
    // Preconditions.nonNull only when a file is present.
    val formData = file?.let {
      val requestBody: RequestBody = file.asRequestBody(Preconditions.nonNull(mediaType, "mediaType"))
      // The part is named "file" and carries the file's own name as its filename.
      MultipartBody.Part.createFormData("file", file.name, requestBody)
    }

    return service.upload(formData, "")
      .successOrFailure()
  }

  fun downloadFile(
    attachmentToken: String
  ): Single<SuccessOrFailure<ResponseBody>> {
    return service.download(attachmentToken)
      .successOrFailure()
  }
}
