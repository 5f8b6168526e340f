package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.R
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.util.Res
import io.reactivex.Single
import javax.inject.Inject

class InvoiceFileValidator @Inject constructor(
  private val invoiceUnitCache: InvoiceUnitCache,
  private val res: Res
) {

  /**
   * Returns [FileValidationResult.Success] if the given [totalAttachmentCountOnInvoice] is below the
   * unit's count limit. Returns [FileValidationResult.Failure] if the count is at or above the limit.
   */
  fun addAttachmentValidation(
    totalAttachmentCountOnInvoice: Int
  ): Single<FileValidationResult> {
    // Only the first cached metadata value is read. An empty stream makes the Single fail with
    // NoSuchElementException.
    return invoiceUnitCache.unitMetadataDisplayDetails()
      .firstOrError()
      .map { details ->
        // Check for count limit.
        val max = details.limits.max_count
        return@map when {
          // Reaching the limit counts as full. With max_count 10, a count of 10 fails and 9
          // succeeds.
          totalAttachmentCountOnInvoice >= max ->
            FileValidationResult.Failure(
              res.getString(R.string.invoice_file_attachment_count_limit_title),
              res.phrase(R.string.invoice_file_attachment_count_limit_description)
                .put("max", max)
                .format()
                .toString()
            )
          else -> FileValidationResult.Success
        }
      }
  }
}
