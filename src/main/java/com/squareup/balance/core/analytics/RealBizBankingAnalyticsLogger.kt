/*
 * Implements the banking analytics logger by wrapping each call's string in an event object and
 * passing it to the injected Analytics instance. It is bound at app scope, so the same binding
 * serves every injection site.
 */
package com.squareup.balance.core.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.ViewEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.log.balance.BizbankImpressionsEvent
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealBizBankingAnalyticsLogger @Inject constructor(
  private val analytics: Analytics
) : BizBankAnalyticsLogger {
  override fun logClick(description: String) {
    analytics.logEvent(
        ClickEvent(
            description
        )
    )
  }

  /**
   * Impressions use a banking-specific event type, unlike clicks and views, which use generic
   * events.
   */
  override fun logImpression(description: String) {
    analytics.logEvent(
        BizbankImpressionsEvent(description)
    )
  }

  override fun logView(view: String) {
    analytics.logEvent(ViewEvent(view))
  }
}
