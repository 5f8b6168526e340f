package com.squareup.invoices.analytics

/**
 * Estimates: Duplicate
 *
 * Tap to duplicate an estimate.
 */
data class EstimatesDuplicate(
  @Transient val estimateToken: String?,
  @Transient val estimateClientToken: String?
) : InvoicesClickEvent(
  "Duplicate",
  "Estimates",
  mapOf(
    "server_token" to estimateToken,
    "client_token" to estimateClientToken
  )
)
