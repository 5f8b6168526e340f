/*
 * Forwards pricing engine callbacks to the shared Analytics logger, wrapping rule-search metrics
 * in a PricingRuleSearchEvent and run statistics in a PricingEngineRunEvent; Anvil binds it as the
 * PricingEngineAnalytics implementation in the logged-in scope.
 */
package com.squareup.prices.analytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.prices.analytics.events.PricingEngineRunEvent
import com.squareup.prices.analytics.events.PricingEngineStatsData
import com.squareup.prices.analytics.events.PricingRuleSearchEvent
import com.squareup.shared.pricing.engine.analytics.RuleSearchMetrics
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
public class RealPricingAnalytics @Inject constructor(
  private val analytics: Analytics
) : PricingEngineAnalytics {
  override fun onRuleSearch(metrics: RuleSearchMetrics) {
    // Each callback logs exactly one event, with no filtering or batching in this class.
    analytics.logEvent(PricingRuleSearchEvent(metrics))
  }

  override fun pricingEngineRunEvent(stats: PricingEngineStatsData) {
    analytics.logEvent(PricingEngineRunEvent(stats))
  }
}
