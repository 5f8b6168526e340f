package com.squareup.invoices.analytics

/**
 * Invoices: Share Invoice
 *
 * Tap to share an invoice's link.
 */
data class ShareInvoice(
  @Transient val serverToken: String?
) : InvoicesClickEvent(
  "Share Invoice",
  FEATURE_INVOICES,
  mapOf("server_token" to serverToken)
)
