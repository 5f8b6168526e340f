/*
 * Downloads an attachment by token and hands the resulting file to an external viewer, emitting
 * the viewer's Boolean; a failed download emits false and opens nothing.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import io.reactivex.Single
import javax.inject.Inject

class AttachmentFileViewer @Inject constructor(
  private val fileViewer: FileViewer,
  private val imageDownloader: ImageDownloader,
  private val invoiceFileHelper: InvoiceFileHelper
) {
  fun viewAttachment(attachmentToken: String, mimeType: String): Single<Boolean> {
    return imageDownloader.download(attachmentToken)
      .flatMap { downloadResult ->
        when (downloadResult) {
          is FileDownloadResult.Failed -> Single.just(false)
          is FileDownloadResult.Success -> {
            fileViewer.viewFileExternally(downloadResult.file, mimeType)
              .doOnSuccess {
                // Runs after the viewer emits, whatever the Boolean, so the downloaded copy is
                // removed only after viewing returns.
                invoiceFileHelper.delete(downloadResult.file)
              }
          }
        }
      }
  }
}
