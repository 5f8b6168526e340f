package com.squareup.invoices.analytics

/**
 * Invoices: Send Recurring Series
 *
 * Tap to schedule a recurring series.
 */
data class SendRecurringSeries(
  @Transient val serverToken: String?,
  @Transient val clientToken: String?
) : InvoicesClickEvent(
  "Send Recurring Series",
  FEATURE_INVOICES,
  mapOf("server_token" to serverToken, "client_token" to clientToken)
)
