/*
 * Analytics action event whose name comes from an InvoicesOnboardingActionName constant.
 */
package com.squareup.invoices.onboarding.analytics

import com.squareup.analytics.event.v1.ActionEvent

internal class InvoicesOnboardingAnalyticsActionEvent(
  eventName: InvoicesOnboardingActionName
) : ActionEvent(eventName)
