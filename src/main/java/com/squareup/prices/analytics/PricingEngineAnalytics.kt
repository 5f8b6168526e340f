package com.squareup.prices.analytics

import com.squareup.prices.analytics.events.PricingEngineStatsData
import com.squareup.shared.pricing.engine.analytics.PricingAnalytics

/** Adds pricing engine-specific analytics events to [PricingAnalytics]. */
public interface PricingEngineAnalytics : PricingAnalytics {
  /**
   * Receives the stats of a pricing engine run for logging.
   */
  public fun pricingEngineRunEvent(stats: PricingEngineStatsData)
}
