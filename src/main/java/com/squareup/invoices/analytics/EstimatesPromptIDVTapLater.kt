package com.squareup.invoices.analytics

/**
 * Estimates: Prompt IDV: Tap Later
 *
 * Tap on Later in the set-up-payments prompt; [actionPrompted] names the action that raised it.
 */
data class EstimatesPromptIDVTapLater(
  @Transient val actionPrompted: String
) : InvoicesClickEvent(
  "Prompt IDV: Tap Later",
  "Estimates",
  mapOf("action_prompted" to actionPrompted)
)
