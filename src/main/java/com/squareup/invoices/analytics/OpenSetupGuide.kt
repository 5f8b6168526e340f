package com.squareup.invoices.analytics

/**
 * Invoices: Open Setup Guide
 *
 * Opening the Setup Guide from [location].
 */
data class OpenSetupGuide(
  @Transient val location: String
) : InvoicesClickEvent(
  "Open Setup Guide",
  FEATURE_INVOICES,
  mapOf("location" to location)
)
