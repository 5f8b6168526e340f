package com.squareup.invoices.analytics

/**
 * Invoices: Edit Invoice
 *
 * Tap to edit an existing invoice.
 */
data class EditInvoice(
  @Transient val serverToken: String
) : InvoicesClickEvent(
  "Edit Invoice",
  FEATURE_INVOICES,
  mapOf("server_token" to serverToken)
)
