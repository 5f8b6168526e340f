/*
 * Action names for the invoices onboarding steps; completing or skipping a step uses a "Complete
 * step:" or "Skip step:" prefix, while choosing a logo or color uses "Invoices Onboarding:".
 * getName returns that string.
 */
package com.squareup.invoices.onboarding.analytics

import com.squareup.analytics.EventNamedAction

internal enum class InvoicesOnboardingActionName(
  private val value: String
) : EventNamedAction {
  COMPLETE_BUSINESS_NAME("Complete step: Onboarding Business Name"),
  SKIP_LOGO("Skip step: Onboarding Logo"),
  SET_LOGO("Invoices Onboarding: Added Logo"),
  COMPLETE_LOGO("Complete step: Onboarding Logo"),
  SET_INVOICE_COLOR("Invoices Onboarding: Chose a Custom Color"),
  COMPLETE_INVOICE_COLOR("Complete step: Onboarding Customize Your Invoice");

  override fun getName() = value
}
