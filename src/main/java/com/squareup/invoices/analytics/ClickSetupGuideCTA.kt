package com.squareup.invoices.analytics

/**
 * Invoices: Click Setup Guide CTA
 *
 * Tapping the call to action of a Setup Guide item, described by [setupGuideDescription].
 */
data class ClickSetupGuideCTA(
  @Transient val setupGuideDescription: String
) : InvoicesClickEvent(
  "Click Setup Guide CTA",
  FEATURE_INVOICES,
  mapOf("setup_guide_description" to setupGuideDescription)
)
