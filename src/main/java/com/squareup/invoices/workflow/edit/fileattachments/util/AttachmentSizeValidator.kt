/*
 * Checks whether adding a file would push an invoice's attachments past the unit's total size
 * limit, reading that limit from the first emission of the cached unit metadata and returning
 * localized error text on failure.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.workflow.edit.UploadValidationInfo
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.util.Files
import com.squareup.util.Res
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class AttachmentSizeValidator @Inject constructor(
  private val invoiceUnitCache: InvoiceUnitCache,
  private val res: Res
) {

  internal fun validateFile(
    validationInfo: UploadValidationInfo,
    file: File
  ): Single<FileValidationResult> {
    return invoiceUnitCache.unitMetadataDisplayDetails()
      .firstOrError()
      .map { unitMetadata ->
        val maxTotalBytes = unitMetadata.limits.max_total_size_bytes

        // Example: with a limit of 10,000,000 bytes, 8,000,000 already uploaded and a
        // 2,500,000-byte file, the sum 10,500,000 fails; a sum exactly equal to the limit passes.
        if (validationInfo.totalSizeUploaded + file.length() > maxTotalBytes.toLong()) {
          FileValidationResult.Failure(
            errorTitle = res.getString(R.string.invoice_file_attachment_size_limit_title),
            errorBody = res.phrase(R.string.invoice_file_attachment_size_limit_description)
              .put("max", Files.readableFileSizeFromBytes(maxTotalBytes))
              .format()
              .toString()
          )
        } else {
          FileValidationResult.Success
        }
      }
  }
}
