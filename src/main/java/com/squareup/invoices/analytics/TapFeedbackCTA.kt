package com.squareup.invoices.analytics

/**
 * Invoices: Tap Feedback CTA
 *
 * Tap on one of the home tab's feedback calls to action; [ctaName] names it.
 */
data class TapFeedbackCTA(
  @Transient val ctaName: String
) : InvoicesClickEvent(
  "Tap Feedback CTA",
  FEATURE_INVOICES,
  mapOf("cta_name" to ctaName)
)
