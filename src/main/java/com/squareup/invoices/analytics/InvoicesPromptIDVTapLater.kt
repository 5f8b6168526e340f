package com.squareup.invoices.analytics

/**
 * Invoices: Prompt IDV: Tap Later
 *
 * Tap on Later in the set-up-payments prompt; [actionPrompted] names the action that raised it.
 */
data class InvoicesPromptIDVTapLater(
  @Transient val actionPrompted: String
) : InvoicesClickEvent(
  "Prompt IDV: Tap Later",
  FEATURE_INVOICES,
  mapOf("action_prompted" to actionPrompted)
)
