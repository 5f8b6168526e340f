/*
 * Creates PostReceiptOperations objects for Dagger from six injected providers. get() resolves
 * each provider on every call and hands the results to newInstance, which passes them unchanged
 * and in order to the constructor. create() only wraps the providers in a new factory. The
 * providers sit in final fields, so a factory keeps the same sources for every object it makes.
 */
package com.squareup.payment;

import com.squareup.adanalytics.AdAnalytics;
import com.squareup.analytics.Analytics;
import com.squareup.experiments.ExperimentsClient;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tutorialv2.TutorialCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostReceiptOperations_Factory implements Factory<PostReceiptOperations> {
  /**
   * Provides the Transaction; because get() calls it each time, each PostReceiptOperations
   * receives whatever Transaction the binding yields at that moment.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<AdAnalytics> adAnalyticsProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  public PostReceiptOperations_Factory(
      Provider<Transaction> transactionProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<AdAnalytics> adAnalyticsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.transactionProvider = transactionProvider;
    this.analyticsProvider = analyticsProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public PostReceiptOperations get() {
    // Makes six provider calls, one per constructor argument, in declaration order.
    return newInstance(
        transactionProvider.get(),
        analyticsProvider.get(),
        tutorialCoreProvider.get(),
        adAnalyticsProvider.get(),
        accountStatusSettingsProvider.get(),
        experimentsClientProvider.get());
  }

  public static PostReceiptOperations_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<AdAnalytics> adAnalyticsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new PostReceiptOperations_Factory(
        transactionProvider,
        analyticsProvider,
        tutorialCoreProvider,
        adAnalyticsProvider,
        accountStatusSettingsProvider,
        experimentsClientProvider);
  }

  /**
   * Static path for callers that already hold the six dependencies; it never touches the
   * providers.
   */
  public static PostReceiptOperations newInstance(
      Transaction transaction,
      Analytics analytics,
      TutorialCore tutorialCore,
      AdAnalytics adAnalytics,
      AccountStatusSettings accountStatusSettings,
      ExperimentsClient experimentsClient) {
    return new PostReceiptOperations(
        transaction,
        analytics,
        tutorialCore,
        adAnalytics,
        accountStatusSettings,
        experimentsClient);
  }
}
