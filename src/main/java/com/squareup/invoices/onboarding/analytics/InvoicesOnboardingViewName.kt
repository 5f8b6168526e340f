/*
 * View names for the business name, logo and customization onboarding screens; getName returns the
 * string each constant carries as the reported name.
 */
package com.squareup.invoices.onboarding.analytics

import com.squareup.analytics.EventNamedView

internal enum class InvoicesOnboardingViewName(
  private val value: String
) : EventNamedView {
  ONBOARDING_BUSINESS_NAME("Invoices: Onboarding Business Name"),
  ONBOARDING_LOGO("Invoices: Onboarding Logo"),
  ONBOARDING_CUSTOMIZATION("Invoices: Onboarding Customize Your Invoice");

  override fun getName() = value
}
