/*
 * Singleton view event for the onboarding invoice customization screen, Invoices feature.
 */
package com.squareup.invoices.analytics

object OnboardingCustomizeYourInvoice : InvoicesViewEvent(
  "Onboarding: Customize Your Invoice",
  FEATURE_INVOICES
)
