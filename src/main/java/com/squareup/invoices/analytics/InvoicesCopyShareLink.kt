package com.squareup.invoices.analytics

/**
 * Invoices: Copy Share Link
 *
 * Tap to copy an invoice's link.
 */
data class InvoicesCopyShareLink(
  @Transient val serverToken: String?,
  @Transient val clientToken: String?
) : InvoicesClickEvent(
  "Copy Share Link",
  FEATURE_INVOICES,
  mapOf("server_token" to serverToken, "client_token" to clientToken)
)
