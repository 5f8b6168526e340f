/*
 * Turns one pricing rule search's metrics into an app event named pricing_rule_search. The event
 * holds search, loader and total durations; counts of rules loaded, rule evaluations and cart
 * contents; the total discounted; counts of applied rules by kind; and flags for automatic
 * application and passcode use. Most values are plain field copies taken once in the constructor.
 * The total discounted is rebuilt as a protos Money from its amount and currency code. The
 * RuleSearchMetrics used here comes from the pricing engine package, not the tax one that
 * TaxRuleSearchEvent uses.
 */
package com.squareup.prices.analytics.events;

import com.squareup.eventstream.v2.AppEvent;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.pricing.engine.analytics.RuleSearchMetrics;

public class PricingRuleSearchEvent extends AppEvent {
  private static final String RULE_SEARCH_NAME = "pricing_rule_search";

  private final long pricing_rule_search_search_duration;
  private final long pricing_rule_search_loader_duration;
  private final long pricing_rule_search_total_duration;
  private final int pricing_rule_search_count_rules_loaded;
  /**
   * The size of the largest rival set is copied as an int without interpretation.
   */
  private final int pricing_rule_search_largest_rival_set;
  /**
   * Rule evaluations are held as a long while the other counts are ints.
   */
  private final long pricing_rule_search_rule_evaluations;
  private final int pricing_rule_search_count_itemizations_in_cart;
  private final int pricing_rule_search_count_quantity_in_cart;
  private final int pricing_rule_search_count_rules_applied;
  private final int pricing_rule_search_count_percent_discount_rules_applied;
  private final int pricing_rule_search_count_amount_discount_rules_applied;
  private final Money pricing_rule_search_total_amount_discounted_cents;
  private final int pricing_rule_search_count_category_rules_applied;
  private final int pricing_rule_search_count_item_rules_applied;
  private final int pricing_rule_search_count_volume_rules_applied;
  private final int pricing_rule_search_count_combo_rules_applied;
  private final int pricing_rule_search_count_time_restricted_rules_applied;
  private final int pricing_rule_search_count_recurring_rules_applied;
  private final int pricing_rule_search_count_complex_rules_applied;
  private final int pricing_rule_search_count_customer_groups_any_rules_applied;
  /**
   * Both flags are copied straight from the metrics.
   */
  private final boolean pricing_rule_search_automatic;
  private final boolean pricing_rule_search_passcode_used;

  public PricingRuleSearchEvent(RuleSearchMetrics ruleSearchMetrics) {
    super(RULE_SEARCH_NAME);

    this.pricing_rule_search_search_duration = ruleSearchMetrics.searchDuration;
    this.pricing_rule_search_loader_duration = ruleSearchMetrics.loaderDuration;
    this.pricing_rule_search_total_duration = ruleSearchMetrics.totalDuration;
    this.pricing_rule_search_count_rules_loaded = ruleSearchMetrics.countRulesLoaded;
    this.pricing_rule_search_largest_rival_set = ruleSearchMetrics.largestRivalSet;
    this.pricing_rule_search_rule_evaluations = ruleSearchMetrics.ruleEvaluations;
    this.pricing_rule_search_count_itemizations_in_cart =
        ruleSearchMetrics.countItemizationsInCart;
    this.pricing_rule_search_count_quantity_in_cart = ruleSearchMetrics.countQuantityInCart;
    this.pricing_rule_search_count_rules_applied = ruleSearchMetrics.countRulesApplied;
    this.pricing_rule_search_count_percent_discount_rules_applied =
        ruleSearchMetrics.countPercentDiscountRulesApplied;
    this.pricing_rule_search_count_amount_discount_rules_applied =
        ruleSearchMetrics.countAmountDiscountRulesApplied;
    // totalAmountDiscounted must be non-null, or this line throws NullPointerException. The amount
    // is copied without scaling.
    Long totalAmountDiscounted = ruleSearchMetrics.totalAmountDiscounted.getAmount();
    // The currency's code string is matched by name against the protos enum. For example, "USD"
    // with amount 250 becomes Money(250, USD). A code with no matching constant makes valueOf
    // throw IllegalArgumentException.
    String currencyCode = ruleSearchMetrics.totalAmountDiscounted.getCurrency().getCurrencyCode();
    this.pricing_rule_search_total_amount_discounted_cents =
        new Money(totalAmountDiscounted, CurrencyCode.valueOf(currencyCode));
    this.pricing_rule_search_count_category_rules_applied =
        ruleSearchMetrics.countCategoryRulesApplied;
    this.pricing_rule_search_count_item_rules_applied = ruleSearchMetrics.countItemRulesApplied;
    this.pricing_rule_search_count_volume_rules_applied = ruleSearchMetrics.countVolumeRulesApplied;
    this.pricing_rule_search_count_combo_rules_applied = ruleSearchMetrics.countComboRulesApplied;
    this.pricing_rule_search_count_time_restricted_rules_applied =
        ruleSearchMetrics.countTimeRestrictedRulesApplied;
    this.pricing_rule_search_count_recurring_rules_applied =
        ruleSearchMetrics.countRecurringRulesApplied;
    this.pricing_rule_search_count_complex_rules_applied =
        ruleSearchMetrics.countComplexRulesApplied;
    this.pricing_rule_search_count_customer_groups_any_rules_applied =
        ruleSearchMetrics.countCustomerGroupsAnyRulesApplied;
    this.pricing_rule_search_automatic = ruleSearchMetrics.automatic;
    this.pricing_rule_search_passcode_used = ruleSearchMetrics.passcodeUsed;
  }

}
