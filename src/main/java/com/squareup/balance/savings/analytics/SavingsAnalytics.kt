/*
 * Wraps the injected Analytics so callers log a click by passing a description string, which is
 * sent as a ClickEvent; the companion holds two such descriptions.
 */
package com.squareup.balance.savings.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import javax.inject.Inject

class SavingsAnalytics @Inject constructor(private val analytics: Analytics) {
  fun logClick(description: String) {
    analytics.logEvent(ClickEvent(description))
  }

  companion object {
    const val VIEW_DASHBOARD = "Balance: Savings Overview View Dashboard"
    const val START_SAVING = "Balance: Savings Explainer Start Saving"
  }
}
