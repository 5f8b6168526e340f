package com.squareup.shared.pricing.engine.analytics;

/**
 * Receives the metrics of each pricing engine rule search.
 */
public interface PricingAnalytics {
  void onRuleSearch(RuleSearchMetrics metrics);
}
