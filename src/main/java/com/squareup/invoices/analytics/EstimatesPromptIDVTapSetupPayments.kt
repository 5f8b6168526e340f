package com.squareup.invoices.analytics

/**
 * Estimates: Prompt IDV: Tap Setup Payments
 *
 * Tap on Set Up Payments in the set-up-payments prompt; [actionPrompted] names the action that
 * raised it.
 */
data class EstimatesPromptIDVTapSetupPayments(
  @Transient val actionPrompted: String
) : InvoicesClickEvent(
  "Prompt IDV: Tap Setup Payments",
  "Estimates",
  mapOf("action_prompted" to actionPrompted)
)
