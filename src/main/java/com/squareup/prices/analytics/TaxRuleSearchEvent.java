/*
 * Copies one tax rule search's metrics into an app event named tax_rule_search. The event holds
 * three durations, five counts and the name of the called method. Every value is read once in the
 * constructor, so later changes to the metrics object do not reach the event.
 */
package com.squareup.prices.analytics;

import com.squareup.eventstream.v2.AppEvent;
import com.squareup.shared.tax.engine.analytics.RuleSearchMetrics;

class TaxRuleSearchEvent extends AppEvent{
  private static final String RULE_SEARCH_NAME = "tax_rule_search";

  /**
   * Durations are kept as longs in whatever unit the metrics use; nothing here converts them.
   */
  private final long tax_rule_search_search_duration;
  private final long tax_rule_search_loader_duration;
  private final long tax_rule_search_total_duration;

  private final int tax_rule_search_count_taxes_loaded;
  private final int tax_rule_search_count_tax_rules_loaded;
  private final int tax_rule_search_count_products_for_taxes_loaded;
  private final int tax_rule_search_count_itemizations_in_cart;
  private final int tax_rule_search_count_taxes_applied;
  private final String tax_rule_search_called_method;

  /**
   * The metrics argument is dereferenced right away, so passing null throws NullPointerException.
   */
  TaxRuleSearchEvent(RuleSearchMetrics ruleSearchMetrics) {
    super(RULE_SEARCH_NAME);
    this.tax_rule_search_search_duration = ruleSearchMetrics.searchDuration;
    this.tax_rule_search_loader_duration = ruleSearchMetrics.loaderDuration;
    this.tax_rule_search_total_duration = ruleSearchMetrics.totalDuration;
    this.tax_rule_search_count_taxes_loaded = ruleSearchMetrics.countTaxesLoaded;
    this.tax_rule_search_count_tax_rules_loaded = ruleSearchMetrics.countTaxRulesLoaded;
    this.tax_rule_search_count_products_for_taxes_loaded =
        ruleSearchMetrics.countProductsForTaxesLoaded;
    this.tax_rule_search_count_itemizations_in_cart = ruleSearchMetrics.countItemizationsInCart;
    this.tax_rule_search_count_taxes_applied = ruleSearchMetrics.countTaxesApplied;
    // The method name string is stored as is, null included.
    this.tax_rule_search_called_method = ruleSearchMetrics.calledMethod;
  }

}
