/*
 * Accumulates counters and clock readings during one search and turns them into a
 * RuleSearchMetrics at commit. A private state machine fixes the call order: startClock,
 * startLoader and stopLoader, then optionally startSearch and stopSearch, then stopClock. Each
 * clock step throws a RuntimeException when it is called out of turn. The record methods can be
 * called in any state; they only add to or overwrite counters. Every setter and recorder returns
 * this, so calls can be chained.
 */
package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.analytics.RuleSearchMetrics;
import com.squareup.shared.pricing.engine.rules.RuleSetImpl;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

/**
 * Gathers the timings and counts of one pricing rule search. The clock runs from startClock to
 * stopClock; the loader and the search are timed in between, in that order. A run that finds no
 * rule stops after the loader, without a search. Not thread safe.
 */
public class MetricsInProgress {

  private final Clock clock;

  /**
   * The state only moves forward and nothing resets it, so one instance covers a single search.
   */
  private ClockState clockState = ClockState.NOT_STARTED;
  private long totalStartMs;
  private long loaderStartMs;
  private long searchStartMs;

  private Currency currency;
  private long searchDuration;
  private long loaderDuration;
  private long totalDuration;
  private int countRulesLoaded;
  private int largestRivalSet;
  private long ruleEvaluations;
  private int countItemizationsInCart;
  private int countQuantityInCart;
  private int countRulesApplied;
  private int countPercentDiscountRulesApplied;
  private int countAmountDiscountRulesApplied;
  /**
   * The total is kept as a plain long and wrapped with the currency only at commit, so setCurrency
   * can be called at any point before then.
   */
  private long totalAmountDiscounted;
  private int countCategoryRulesApplied;
  private int countItemRulesApplied;
  private int countVolumeRulesApplied;
  private int countComboRulesApplied;
  private int countTimeRestrictedRulesApplied;
  private int countRecurringRulesApplied;
  private int countComplexRulesApplied;
  private int countCustomerGroupsAnyRulesApplied;
  private boolean passcodeUsed;

  public MetricsInProgress(Clock clock) {
    this.clock = clock;
  }

  public MetricsInProgress setCurrency(Currency currency) {
    this.currency = currency;
    return this;
  }

  public MetricsInProgress startClock() {
    expect(ClockState.NOT_STARTED, "startClock");
    totalStartMs = clock.getUptimeMillis();
    clockState = ClockState.TOTAL_STARTED;
    return this;
  }

  public MetricsInProgress startLoader() {
    expect(ClockState.TOTAL_STARTED, "startLoader");
    loaderStartMs = clock.getUptimeMillis();
    clockState = ClockState.LOADER_STARTED;
    return this;
  }

  public MetricsInProgress stopLoader() {
    expect(ClockState.LOADER_STARTED, "stopLoader");
    // Each duration is the difference of two uptime readings; for example, a start at 1000 and a
    // stop at 1250 give 250 ms.
    loaderDuration += clock.getUptimeMillis() - loaderStartMs;
    clockState = ClockState.LOADER_FINISHED;
    return this;
  }

  public MetricsInProgress startSearch() {
    expect(ClockState.LOADER_FINISHED, "startSearch");
    searchStartMs = clock.getUptimeMillis();
    clockState = ClockState.SEARCH_STARTED;
    return this;
  }

  public MetricsInProgress stopSearch() {
    expect(ClockState.SEARCH_STARTED, "stopSearch");
    searchDuration += clock.getUptimeMillis() - searchStartMs;
    clockState = ClockState.SEARCH_FINISHED;
    return this;
  }

  public MetricsInProgress stopClock() {
    // Two end states are accepted. LOADER_FINISHED covers a run that skipped the search, whose
    // search duration then stays 0; SEARCH_FINISHED covers a run that searched.
    if (clockState != ClockState.SEARCH_FINISHED && clockState != ClockState.LOADER_FINISHED) {
      throw new RuntimeException("Can only stopClock after the loader or the search, not in "
          + clockState);
    }
    // The total is measured from startClock, so it includes the loader, the search and any work
    // between them.
    totalDuration = clock.getUptimeMillis() - totalStartMs;
    clockState = ClockState.TOTAL_FINISHED;
    return this;
  }

  /**
   * The clock steps share this guard; its message names the call, the state that call needs and
   * the current state.
   */
  private void expect(ClockState state, String call) {
    if (clockState != state) {
      throw new RuntimeException("Can only " + call + " in " + state + ", not in " + clockState);
    }
  }

  public MetricsInProgress recordRuleSet(RuleSetImpl ruleSet) {
    // This assigns rather than adds, so the last rule set recorded wins.
    countRulesLoaded = ruleSet.size();
    return this;
  }

  /** Records the itemizations of the cart and their total quantity (whole units, rounded down). */
  public MetricsInProgress recordItemizations(List<ItemizationDetails> itemizations) {
    countItemizationsInCart = itemizations.size();
    BigDecimal quantity = BigDecimal.ZERO;
    for (ItemizationDetails itemization : itemizations) {
      // Null quantities are skipped, and the sum stays a BigDecimal until intValue truncates it;
      // for example, 1.5 + 2.25 = 3.75 records 3.
      if (itemization.getQuantity() != null) quantity = quantity.add(itemization.getQuantity());
    }
    countQuantityInCart = quantity.intValue();
    return this;
  }

  /** The most rules any single line was eligible for; the larger of the values seen is kept. */
  public MetricsInProgress recordRivalSet(int rivals) {
    // The value starts at 0, so a negative input never lowers it.
    largestRivalSet = Math.max(largestRivalSet, rivals);
    return this;
  }

  /** Counts one weighing of a rule against the cart. */
  public MetricsInProgress recordRuleEvaluation() {
    ruleEvaluations += 1;
    return this;
  }

  /**
   * Counts a rule the search applied, by its kinds, and adds what it takes off the cart's lines.
   */
  public MetricsInProgress recordRuleApplied(PricingRuleFacade rule, long amountDiscounted,
      boolean categoryRule, boolean itemRule, boolean volumeRule, boolean comboRule,
      boolean complexRule) {
    countRulesApplied += 1;
    // A rule with a percentage counts as a percent rule even if it also carries an amount.
    if (rule.getDiscountPercentage() != null) {
      countPercentDiscountRulesApplied += 1;
    } else {
      countAmountDiscountRulesApplied += 1;
    }
    totalAmountDiscounted += amountDiscounted;
    if (categoryRule) countCategoryRulesApplied += 1;
    if (itemRule) countItemRulesApplied += 1;
    if (volumeRule) countVolumeRulesApplied += 1;
    if (comboRule) countComboRulesApplied += 1;
    if (complexRule) countComplexRulesApplied += 1;
    // A rule with periods adds to both the time-restricted and the recurring counts; a rule with
    // only validity dates adds to the time-restricted count alone.
    if (rule.hasTimePeriods() || rule.getValidFrom() != null || rule.getValidUntil() != null) {
      countTimeRestrictedRulesApplied += 1;
    }
    if (rule.hasTimePeriods()) countRecurringRulesApplied += 1;
    // isEmpty is called directly on the result of getCustomerGroupsAny, so that method must return
    // a non-null collection.
    if (!rule.getCustomerGroupsAny().isEmpty()) countCustomerGroupsAnyRulesApplied += 1;
    // This flag only ever turns on: once any applied rule needs a passcode, the whole search
    // counts as not automatic.
    if (rule.isPasscodeRequired()) passcodeUsed = true;
    return this;
  }

  /**
   * Allowed only after stopClock. A search is automatic when none of the rules it applied asked
   * for a passcode.
   */
  public RuleSearchMetrics commit() {
    // Commit reads the counters as they stand and does not change state. It can therefore be
    // called again, and records made after stopClock still show up in the result.
    if (clockState != ClockState.TOTAL_FINISHED) {
      throw new RuntimeException("Must start and stop clocks to get durations");
    }
    return new RuleSearchMetrics(
        searchDuration,
        loaderDuration,
        totalDuration,
        countRulesLoaded,
        largestRivalSet,
        ruleEvaluations,
        countItemizationsInCart,
        countQuantityInCart,
        countRulesApplied,
        countPercentDiscountRulesApplied,
        countAmountDiscountRulesApplied,
        new MonetaryAmount(totalAmountDiscounted, currency),
        countCategoryRulesApplied,
        countItemRulesApplied,
        countVolumeRulesApplied,
        countComboRulesApplied,
        countTimeRestrictedRulesApplied,
        countRecurringRulesApplied,
        countComplexRulesApplied,
        countCustomerGroupsAnyRulesApplied,
        !passcodeUsed,
        passcodeUsed);
  }

  /**
   * The states are listed in call order; stopClock is the only step that accepts two prior states.
   */
  private enum ClockState {
    NOT_STARTED,
    TOTAL_STARTED,
    LOADER_STARTED,
    LOADER_FINISHED,
    SEARCH_STARTED,
    SEARCH_FINISHED,
    TOTAL_FINISHED,
  }
}
