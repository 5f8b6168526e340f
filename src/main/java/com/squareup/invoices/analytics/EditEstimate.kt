package com.squareup.invoices.analytics

/**
 * Estimates: Edit Estimate
 *
 * Tap to edit an existing estimate.
 */
data class EditEstimate(
  @Transient val serverToken: String
) : InvoicesClickEvent(
  "Edit Estimate",
  "Estimates",
  mapOf("server_token" to serverToken)
)
