/*
 * Singleton click event for adding an onboarding logo, Invoices feature.
 */
package com.squareup.invoices.analytics

object OnboardingAddLogo : InvoicesClickEvent(
  "Onboarding: Add Logo",
  FEATURE_INVOICES
)
