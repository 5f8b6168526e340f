/*
 * Singleton click event for choosing an onboarding custom color, Invoices feature.
 */
package com.squareup.invoices.analytics

object OnboardingChoseCustomColor : InvoicesClickEvent(
  "Onboarding: Choose Custom Color",
  FEATURE_INVOICES
)
