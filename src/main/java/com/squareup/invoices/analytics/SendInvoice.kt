package com.squareup.invoices.analytics

/**
 * Invoices: Send Invoice
 *
 * Tap to send an invoice.
 */
data class SendInvoice(
  @Transient val clientToken: String?,
  @Transient val serverToken: String?
) : InvoicesClickEvent(
  "Send Invoice",
  FEATURE_INVOICES,
  mapOf("client_token" to clientToken, "server_token" to serverToken)
)
