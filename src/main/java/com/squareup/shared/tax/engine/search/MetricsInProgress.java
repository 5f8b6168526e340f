/*
 * Collects timing and count figures for one tax rule search and turns them into a
 * RuleSearchMetrics. A private ClockState field enforces a strict call order: startClock,
 * startLoader, stopLoader, startSearch, stopSearch, stopClock, where each throws RuntimeException
 * if it is called out of turn, and commit only succeeds after stopClock. The record methods can be
 * called at any point; they either overwrite a count with a collection size or add to a running
 * count. Every mutator returns this, so calls chain, and since nothing moves the state back to
 * NOT_STARTED, an instance goes through the sequence only once.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.tax.engine.analytics.RuleSearchMetrics;
import com.squareup.shared.tax.engine.rules.TaxApplication;
import com.squareup.shared.tax.engine.rules.TaxRuleSet;
import com.squareup.shared.tax.engine.rules.TaxSet;

import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Allows incremental calculation of tax search metrics.
 * This class is not thread safe.
 */
public class MetricsInProgress {

  /**
   * Uptime source; every duration is the difference between two of its readings, in milliseconds.
   */
  private final Clock clock;

  /**
   * Current step in the timing sequence; each start and stop method checks it before reading the
   * clock.
   */
  private ClockState clockState;
  /**
   * Readings taken by the start methods, kept until the matching stop or stopClock subtracts them.
   */
  private long totalStartMs;
  private long loaderStartMs;
  private long searchStartMs;

  private Currency currency;
  private long searchDuration;
  private long loaderDuration;
  private long totalDuration;
  private int countTaxesLoaded;
  private int countTaxRulesLoaded;
  private int countProductsForTaxesLoaded;
  private int countItemizationsInCart;
  private int countTaxesApplied;
  private String calledMethod;

  /**
   * The count fields not set here start at zero as Java int defaults.
   */
  public MetricsInProgress(Clock clock, String calledMethod) {
    this.clock = clock;
    this.clockState = ClockState.NOT_STARTED;

    this.currency = null;
    this.searchDuration = 0L;
    this.loaderDuration = 0L;
    this.totalDuration = 0L;
    this.countItemizationsInCart = 0;
    this.calledMethod = calledMethod;
  }

  public MetricsInProgress setCurrency(Currency currency) {
    this.currency = currency;
    return this;
  }

  public MetricsInProgress startClock() {
    if (this.clockState != ClockState.NOT_STARTED) {
      throw new RuntimeException("Can only start if clock is not yet started");
    }
    this.totalStartMs = clock.getUptimeMillis();
    this.clockState = ClockState.TOTAL_STARTED;
    return this;
  }

  public MetricsInProgress startLoader() {
    if (this.clockState != ClockState.TOTAL_STARTED) {
      throw new RuntimeException("Can only startLoader in TOTAL_STARTED");
    }
    this.loaderStartMs = clock.getUptimeMillis();
    this.clockState = ClockState.TAX_LOADER_STARTED;
    return this;
  }

  public MetricsInProgress stopLoader() {
    if (this.clockState != ClockState.TAX_LOADER_STARTED) {
      throw new RuntimeException("Can only stopLoader in TAX_LOADER_STARTED");
    }
    // Elapsed time is the stop reading minus the start reading, for example 1250 - 1000 = 250 ms;
    // the state check allows only one loader interval per instance.
    this.loaderDuration += clock.getUptimeMillis() - loaderStartMs;
    this.clockState = ClockState.TAX_LOADER_FINISHED;
    return this;
  }

  public MetricsInProgress startSearch() {
    if (this.clockState != ClockState.TAX_LOADER_FINISHED) {
      throw new RuntimeException("Can only startSearch in TAX_LOADER_FINISHED");
    }
    this.searchStartMs = clock.getUptimeMillis();
    this.clockState = ClockState.TAX_SEARCH_STARTED;
    return this;
  }

  public MetricsInProgress stopSearch() {
    if (this.clockState != ClockState.TAX_SEARCH_STARTED) {
      throw new RuntimeException("Can only stopSearch in TAX_SEARCH_STARTED");
    }
    // Same subtraction as the loader, limited in the same way to a single search interval.
    this.searchDuration += clock.getUptimeMillis() - searchStartMs;
    this.clockState = ClockState.TAX_SEARCH_FINISHED;
    return this;
  }

  public MetricsInProgress stopClock() {
    if (this.clockState != ClockState.TAX_SEARCH_FINISHED) {
      throw new RuntimeException("Can only stopClock in TAX_SEARCH_FINISHED");
    }
    // Assigned rather than added: the total runs from startClock to now, so it includes loader
    // time, search time and any gaps between them.
    this.totalDuration = clock.getUptimeMillis() - totalStartMs;
    this.clockState = ClockState.TOTAL_FINISHED;
    return this;
  }

  public MetricsInProgress recordTaxSet(TaxSet taxSet) {
    // Overwrites any earlier value, so the last tax set recorded wins.
    this.countTaxesLoaded = taxSet.getTaxes().size();
    return this;
  }

  public MetricsInProgress recordTaxRuleSet(TaxRuleSet taxRuleSet) {
    this.countTaxRulesLoaded = taxRuleSet.getTaxRules().size();
    return this;
  }

  /**
   * Adds one per product id under each tax, for example {t1: [p1, p2], t2: [p1]} adds 3; a product
   * listed under two taxes counts twice, and repeated calls keep adding.
   */
  public MetricsInProgress recordProductsForTaxes(Map<String, Set<String>> productsForTaxes) {
    for (Map.Entry<String, Set<String>> entry : productsForTaxes.entrySet()) {
      for (String productId : entry.getValue()) {
        this.countProductsForTaxesLoaded += 1;
      }
    }
    return this;
  }

  /**
   * Records the number of itemizations in a cart.
   */
  public MetricsInProgress recordItemizations(
      List<ItemizationDetails> itemizations) {
    // Overwrites rather than adds, unlike the products and applied counts.
    this.countItemizationsInCart = itemizations.size();
    return this;
  }

  /**
   * Adds the number of tax application targets across all applications to the running count.
   */
  public MetricsInProgress recordTaxApplied(List<TaxApplication> taxApplications) {
    // Counts targets, not applications: two applications with 3 and 1 targets add 4.
    for (TaxApplication ta : taxApplications) {
      for (TaxApplication.Target obj : ta.getApplications()) {
        this.countTaxesApplied += 1;
      }
    }
    return this;
  }

 public RuleSearchMetrics commit() {
    // Only the TOTAL_FINISHED state passes, so a metric never carries durations from an unfinished
    // sequence.
    if (this.clockState != ClockState.TOTAL_FINISHED) {
      throw new RuntimeException("Must start and stop clocks to get durations");
    }
    return new RuleSearchMetrics(
        this.searchDuration,
        this.loaderDuration,
        this.totalDuration,
        this.countTaxesLoaded,
        this.countTaxRulesLoaded,
        this.countProductsForTaxesLoaded,
        this.countItemizationsInCart,
        this.countTaxesApplied,
        this.calledMethod);
  }

  /**
   * Listed in the order the methods must move through; each transition advances exactly one step.
   */
  private enum ClockState {
    NOT_STARTED,
    TOTAL_STARTED,
    TAX_LOADER_STARTED,
    TAX_LOADER_FINISHED,
    TAX_SEARCH_STARTED,
    TAX_SEARCH_FINISHED,
    TOTAL_FINISHED,
  }
}
