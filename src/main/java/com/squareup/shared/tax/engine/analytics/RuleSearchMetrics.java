/*
 * Immutable record handed to TaxAnalytics.onRuleSearch; the constructor sets every public final
 * field once and nothing changes it afterward.
 */
package com.squareup.shared.tax.engine.analytics;

/**
 * The timings and counts of one tax engine run.
 */
public final class RuleSearchMetrics {
  public final long searchDuration;
  public final long loaderDuration;
  public final long totalDuration;
  public final int countTaxesLoaded;
  public final int countTaxRulesLoaded;
  public final int countProductsForTaxesLoaded;
  public final int countItemizationsInCart;
  public final int countTaxesApplied;
  public final String calledMethod;

  /**
   * The order is three durations, then five counts, then calledMethod, and values are stored
   * without checks. Keep this order when calling, because the adjacent long and int parameters
   * would swap silently.
   */
  public RuleSearchMetrics(long searchDuration, long loaderDuration, long totalDuration,
      int countTaxesLoaded, int countTaxRulesLoaded, int countProductsForTaxesLoaded,
      int countItemizationsInCart, int countTaxesApplied, String calledMethod) {
    this.searchDuration = searchDuration;
    this.loaderDuration = loaderDuration;
    this.totalDuration = totalDuration;
    this.countTaxesLoaded = countTaxesLoaded;
    this.countTaxRulesLoaded = countTaxRulesLoaded;
    this.countProductsForTaxesLoaded = countProductsForTaxesLoaded;
    this.countItemizationsInCart = countItemizationsInCart;
    this.countTaxesApplied = countTaxesApplied;
    this.calledMethod = calledMethod;
  }
}
