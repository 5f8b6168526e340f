/*
 * Singleton view event for the onboarding logo screen, Invoices feature.
 */
package com.squareup.invoices.analytics

object OnboardingViewLogo : InvoicesViewEvent(
  "Onboarding: View Logo",
  FEATURE_INVOICES
)
