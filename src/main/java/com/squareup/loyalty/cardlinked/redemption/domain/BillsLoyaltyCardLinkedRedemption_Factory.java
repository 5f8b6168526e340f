/*
 * Supplies BillsLoyaltyCardLinkedRedemption objects through dagger.internal.Factory. Six providers
 * for the redemption's dependencies are stored when the factory is built and are only resolved
 * when get() runs. get() then hands the resolved objects in a fixed order to newInstance, which
 * calls the constructor. create() is the static entry point that wraps the same six providers.
 * newInstance lets a caller that already holds the resolved objects skip the providers entirely.
 */
package com.squareup.loyalty.cardlinked.redemption.domain;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.analytics.LoyaltyCardLinkedAnalytics;
import com.squareup.loyalty.calculator.LoyaltyCalculator;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillsLoyaltyCardLinkedRedemption_Factory
    implements Factory<BillsLoyaltyCardLinkedRedemption> {
  private final Provider<Features> featuresProvider;

  private final Provider<LoyaltyCalculator> loyaltyCalculatorProvider;

  private final Provider<LoyaltyCardLinkedAnalytics> loyaltyCardLinkedAnalyticsProvider;

  private final Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is looked up or built until
   * get() is called.
   */
  public BillsLoyaltyCardLinkedRedemption_Factory(
      Provider<Features> featuresProvider,
      Provider<LoyaltyCalculator> loyaltyCalculatorProvider,
      Provider<LoyaltyCardLinkedAnalytics> loyaltyCardLinkedAnalyticsProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<Transaction> transactionProvider) {
    this.featuresProvider = featuresProvider;
    this.loyaltyCalculatorProvider = loyaltyCalculatorProvider;
    this.loyaltyCardLinkedAnalyticsProvider = loyaltyCardLinkedAnalyticsProvider;
    this.loyaltyServiceHelperProvider = loyaltyServiceHelperProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public BillsLoyaltyCardLinkedRedemption get() {
    // Java evaluates arguments left to right, so the providers are queried in order: features,
    // calculator, analytics, service helper, settings, then transaction. If one throws, the later
    // ones are never asked and no redemption is built. Each successful call constructs a new
    // redemption object.
    return newInstance(
        featuresProvider.get(),
        loyaltyCalculatorProvider.get(),
        loyaltyCardLinkedAnalyticsProvider.get(),
        loyaltyServiceHelperProvider.get(),
        loyaltySettingsProvider.get(),
        transactionProvider.get());
  }

  /**
   * Wraps the providers without resolving them, exactly like the constructor, and returns a new
   * factory on each call.
   */
  public static BillsLoyaltyCardLinkedRedemption_Factory create(
      Provider<Features> featuresProvider,
      Provider<LoyaltyCalculator> loyaltyCalculatorProvider,
      Provider<LoyaltyCardLinkedAnalytics> loyaltyCardLinkedAnalyticsProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<Transaction> transactionProvider) {
    return new BillsLoyaltyCardLinkedRedemption_Factory(
        featuresProvider,
        loyaltyCalculatorProvider,
        loyaltyCardLinkedAnalyticsProvider,
        loyaltyServiceHelperProvider,
        loyaltySettingsProvider,
        transactionProvider);
  }

  /**
   * Passes the six values positionally to the BillsLoyaltyCardLinkedRedemption constructor. Adding
   * or reordering a dependency means changing this parameter list, get(), create() and the
   * constructor in step.
   */
  public static BillsLoyaltyCardLinkedRedemption newInstance(
      Features features,
      LoyaltyCalculator loyaltyCalculator,
      LoyaltyCardLinkedAnalytics loyaltyCardLinkedAnalytics,
      LoyaltyServiceHelper loyaltyServiceHelper,
      LoyaltySettings loyaltySettings,
      Transaction transaction) {
    return new BillsLoyaltyCardLinkedRedemption(
        features,
        loyaltyCalculator,
        loyaltyCardLinkedAnalytics,
        loyaltyServiceHelper,
        loyaltySettings,
        transaction);
  }
}
