package com.squareup.invoices.analytics

/**
 * Invoices: Take Payment
 *
 * Tap to take a payment on an invoice, in full or in part.
 */
data class TakePayment(
  @Transient val serverToken: String?,
  @Transient val clientToken: String?,
  @Transient val isPartialPayment: Boolean
) : InvoicesClickEvent(
  "Take Payment",
  FEATURE_INVOICES,
  mapOf(
    "server_token" to serverToken,
    "client_token" to clientToken,
    "partial_payment" to isPartialPayment
  )
)
