/*
 * An immutable record of one rule search's timings and counts, produced by
 * MetricsInProgress.commit and handed to a PricingAnalytics listener. All fields are public and
 * final, and the constructor sets them in parameter order.
 */
package com.squareup.shared.pricing.engine.analytics;

import com.squareup.shared.cart.models.MonetaryAmount;

/**
 * The timings and counts of one pricing engine rule search.
 */
public final class RuleSearchMetrics {
  /**
   * The durations are milliseconds taken from the clock's uptime. The search duration stays 0 for
   * a run that stopped after the loader. The total runs from startClock to stopClock, so it covers
   * the loader, the search and any work between them.
   */
  public final long searchDuration;
  public final long loaderDuration;
  public final long totalDuration;
  public final int countRulesLoaded;
  public final int largestRivalSet;
  /**
   * Search counts one evaluation each time a line-item rule is exhausted in a round and each time
   * a whole-purchase rule is looked at, whether or not the rule is applied.
   */
  public final long ruleEvaluations;
  public final int countItemizationsInCart;
  /**
   * The sum of line quantities, truncated by intValue; for example, 1.5 and 2.25 give 3.
   */
  public final int countQuantityInCart;
  public final int countRulesApplied;
  /**
   * The percent and amount counts split countRulesApplied: a rule with a percentage counts as
   * percent, and every other rule counts as amount.
   */
  public final int countPercentDiscountRulesApplied;
  public final int countAmountDiscountRulesApplied;
  /**
   * The sum of the values of the applied rules, as Search computes them, tagged with the currency
   * set on the gatherer.
   */
  public final MonetaryAmount totalAmountDiscounted;
  public final int countCategoryRulesApplied;
  public final int countItemRulesApplied;
  public final int countVolumeRulesApplied;
  public final int countComboRulesApplied;
  /**
   * Time-restricted counts rules with weekly periods or either validity bound. Recurring counts
   * only rules with periods, so it never exceeds the time-restricted count.
   */
  public final int countTimeRestrictedRulesApplied;
  public final int countRecurringRulesApplied;
  public final int countComplexRulesApplied;
  public final int countCustomerGroupsAnyRulesApplied;
  /**
   * When built by commit, automatic is always the opposite of passcodeUsed.
   */
  public final boolean automatic;
  public final boolean passcodeUsed;

  public RuleSearchMetrics(long searchDuration, long loaderDuration, long totalDuration,
      int countRulesLoaded, int largestRivalSet, long ruleEvaluations,
      int countItemizationsInCart, int countQuantityInCart, int countRulesApplied,
      int countPercentDiscountRulesApplied, int countAmountDiscountRulesApplied,
      MonetaryAmount totalAmountDiscounted, int countCategoryRulesApplied,
      int countItemRulesApplied, int countVolumeRulesApplied, int countComboRulesApplied,
      int countTimeRestrictedRulesApplied, int countRecurringRulesApplied,
      int countComplexRulesApplied, int countCustomerGroupsAnyRulesApplied, boolean automatic,
      boolean passcodeUsed) {
    this.searchDuration = searchDuration;
    this.loaderDuration = loaderDuration;
    this.totalDuration = totalDuration;
    this.countRulesLoaded = countRulesLoaded;
    this.largestRivalSet = largestRivalSet;
    this.ruleEvaluations = ruleEvaluations;
    this.countItemizationsInCart = countItemizationsInCart;
    this.countQuantityInCart = countQuantityInCart;
    this.countRulesApplied = countRulesApplied;
    this.countPercentDiscountRulesApplied = countPercentDiscountRulesApplied;
    this.countAmountDiscountRulesApplied = countAmountDiscountRulesApplied;
    this.totalAmountDiscounted = totalAmountDiscounted;
    this.countCategoryRulesApplied = countCategoryRulesApplied;
    this.countItemRulesApplied = countItemRulesApplied;
    this.countVolumeRulesApplied = countVolumeRulesApplied;
    this.countComboRulesApplied = countComboRulesApplied;
    this.countTimeRestrictedRulesApplied = countTimeRestrictedRulesApplied;
    this.countRecurringRulesApplied = countRecurringRulesApplied;
    this.countComplexRulesApplied = countComplexRulesApplied;
    this.countCustomerGroupsAnyRulesApplied = countCustomerGroupsAnyRulesApplied;
    this.automatic = automatic;
    this.passcodeUsed = passcodeUsed;
  }
}
