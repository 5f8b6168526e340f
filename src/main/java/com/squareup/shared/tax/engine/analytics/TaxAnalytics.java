package com.squareup.shared.tax.engine.analytics;

/**
 * Receives the metrics of each tax engine run.
 */
public interface TaxAnalytics {
  void onRuleSearch(RuleSearchMetrics metrics);
}
