/*
 * Downloads an attachment by token and writes the response body to a file. Service failures
 * reported as ShowFailure, and errors while writing the body, both become
 * FileDownloadResult.Failed values rather than an error signal on the returned Single.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.Res
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody

class ImageDownloader @Inject constructor(
  private val invoiceFileHelper: InvoiceFileHelper,
  private val fileAttachmentServiceHelper: FileAttachmentServiceHelper,
  private val failureMessageFactory: FailureMessageFactory,
  private val res: Res
) {
  fun download(attachmentToken: String): Single<FileDownloadResult> {
    return fileAttachmentServiceHelper.downloadFile(attachmentToken)
      .flatMap {
        when (it) {
          is SuccessOrFailure.ShowFailure -> Single.just(it.toFailureResult())
          is SuccessOrFailure.HandleSuccess -> it.toDownloadResult()
        }
      }
  }

  private fun SuccessOrFailure.ShowFailure<ResponseBody>.toFailureResult(): FileDownloadResult.Failed {
    // Passes the download-failed string resource plus a fallback Parts with that string as title
    // and a null body; the resulting title and body are copied into Failed.
    val defaultFailureMessage = failureMessageFactory.get(this, R.string.invoice_image_download_failed) {
      FailureMessage.Parts(
        res.getString(R.string.invoice_image_download_failed),
        null
      )
    }
    return FileDownloadResult.Failed(defaultFailureMessage.title, defaultFailureMessage.body)
  }

  private fun SuccessOrFailure.HandleSuccess<ResponseBody>.toDownloadResult(): Single<FileDownloadResult> {
    return invoiceFileHelper.writeResponseBodyToFile(this.response)
      .map {
        // The upcast lets onErrorReturn supply a Failed within the same Single type.
        FileDownloadResult.Success(it) as FileDownloadResult
      }
      .onErrorReturn {
        FileDownloadResult.Failed(res.getString(R.string.invoice_image_download_failed), "")
      }
  }
}
