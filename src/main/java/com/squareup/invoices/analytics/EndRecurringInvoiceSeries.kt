package com.squareup.invoices.analytics

/**
 * Invoices: End Recurring Series
 *
 * Tap to end recurring series.
 */
data class EndRecurringInvoiceSeries(
  @Transient val serverToken: String?,
  @Transient val clientToken: String?
) : InvoicesClickEvent(
    "End Recurring Series", "Invoices", mapOf(
    "server_token" to serverToken,
    "client_token" to clientToken
)
)
