package com.squareup.invoices.analytics

/**
 * Estimates: View Linked Contract
 *
 * Tap on a contract linked to an estimate.
 */
data class EstimatesViewLinkedContract(
  @Transient val estimateToken: String?,
  @Transient val estimateClientToken: String?,
  @Transient val linkedContractToken: String?
) : InvoicesClickEvent(
  "View Linked Contract",
  "Estimates",
  mapOf(
    "server_token" to estimateToken,
    "client_token" to estimateClientToken,
    "contract_token" to linkedContractToken
  )
)
