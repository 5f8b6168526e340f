/*
 * Singleton click event for skipping the onboarding logo, Invoices feature.
 */
package com.squareup.invoices.analytics

object OnboardingClickSkipLogo : InvoicesClickEvent(
  "Onboarding: Click Skip Logo",
  FEATURE_INVOICES
)
