package com.squareup.invoices.analytics

/**
 * Invoices: Customize Logo
 *
 * Tap to pick a new logo from the logo options; [target] is the slot it is for ("framed" or "full").
 */
data class CustomizeLogo(
  @Transient val target: String
) : InvoicesClickEvent(
  "Customize Logo",
  FEATURE_INVOICES,
  mapOf("target" to target)
)
