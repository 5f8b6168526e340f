/*
 * Singleton click event for completing onboarding invoice customization, Invoices feature.
 */
package com.squareup.invoices.analytics

object OnboardingCompleteCustomizeInvoice : InvoicesClickEvent(
  "Onboarding: Complete Customize Invoice",
  FEATURE_INVOICES
)
