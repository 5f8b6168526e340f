/*
 * Singleton view event for the onboarding business name screen, Invoices feature.
 */
package com.squareup.invoices.analytics

object OnboardingViewBusinessName : InvoicesViewEvent(
  "Onboarding: View Business Name",
  FEATURE_INVOICES
)
