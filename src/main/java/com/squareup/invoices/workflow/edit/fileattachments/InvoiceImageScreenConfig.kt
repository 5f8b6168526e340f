/*
 * Selects the image screen's mode: upload, update, or read-only, where the read-only mode carries
 * the upload time as text.
 */
package com.squareup.invoices.workflow.edit.fileattachments

internal sealed class InvoiceImageScreenConfig {
  object Upload : InvoiceImageScreenConfig()
  object Update : InvoiceImageScreenConfig()
  data class ReadOnly(val uploadedAt: String) : InvoiceImageScreenConfig()
}
