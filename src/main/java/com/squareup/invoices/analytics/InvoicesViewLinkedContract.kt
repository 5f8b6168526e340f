package com.squareup.invoices.analytics

/**
 * Invoices: View Linked Contract
 *
 * Tap on a contract linked to an invoice.
 */
data class InvoicesViewLinkedContract(
  @Transient val serverToken: String?,
  @Transient val clientToken: String?,
  @Transient val contractToken: String?
) : InvoicesClickEvent(
  "View Linked Contract",
  FEATURE_INVOICES,
  mapOf(
    "server_token" to serverToken,
    "client_token" to clientToken,
    "contract_token" to contractToken
  )
)
