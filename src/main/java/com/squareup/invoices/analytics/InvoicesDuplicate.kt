package com.squareup.invoices.analytics

/**
 * Invoices: Duplicate
 *
 * Tap to duplicate an invoice.
 */
data class InvoicesDuplicate(
  @Transient val serverToken: String?,
  @Transient val clientToken: String?
) : InvoicesClickEvent(
  "Duplicate",
  FEATURE_INVOICES,
  mapOf(
    "server_token" to serverToken,
    "client_token" to clientToken
  )
)
