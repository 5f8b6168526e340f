package com.squareup.invoices.analytics

/**
 * Estimates: Copy Share Link
 *
 * Tap to copy an estimate's link.
 */
data class EstimatesCopyShareLink(
  @Transient val serverToken: String?,
  @Transient val clientToken: String?
) : InvoicesClickEvent(
  "Copy Share Link",
  "Estimates",
  mapOf("server_token" to serverToken, "client_token" to clientToken)
)
