/*
 * Analytics view event whose name comes from an InvoicesOnboardingViewName constant.
 */
package com.squareup.invoices.onboarding.analytics

import com.squareup.analytics.event.v1.ViewEvent

internal class InvoicesOnboardingViewEvent(eventName: InvoicesOnboardingViewName) : ViewEvent(eventName)
