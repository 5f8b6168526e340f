package com.squareup.invoices.analytics

/**
 * Invoices: Download Invoice
 *
 * Tap to download an invoice as a PDF.
 */
data class DownloadInvoice(
  @Transient val serverToken: String?
) : InvoicesClickEvent(
  "Download Invoice",
  FEATURE_INVOICES,
  mapOf("server_token" to serverToken)
)
