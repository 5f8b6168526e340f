package com.squareup.invoices.analytics

/**
 * Invoices: Prompt IDV: Tap Setup Payments
 *
 * Tap on Set Up Payments in the set-up-payments prompt; [actionPrompted] names the action that raised it.
 */
data class InvoicesPromptIDVTapSetupPayments(
  @Transient val actionPrompted: String
) : InvoicesClickEvent(
  "Prompt IDV: Tap Setup Payments",
  FEATURE_INVOICES,
  mapOf("action_prompted" to actionPrompted)
)
