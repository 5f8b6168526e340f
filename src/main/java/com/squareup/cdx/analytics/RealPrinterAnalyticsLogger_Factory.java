/*
 * Dagger factory for RealPrinterAnalyticsLogger, which takes Analytics and Features. The providers
 * are stored as given. get() resolves each of them on every call, Analytics before Features, and
 * forwards the results to newInstance, which constructs the logger.
 */
package com.squareup.cdx.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPrinterAnalyticsLogger_Factory implements Factory<RealPrinterAnalyticsLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public RealPrinterAnalyticsLogger_Factory(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override public RealPrinterAnalyticsLogger get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  public static RealPrinterAnalyticsLogger_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    return new RealPrinterAnalyticsLogger_Factory(analyticsProvider, featuresProvider);
  }

  /**
   * Builds the printer logger directly from already-resolved Analytics and Features values.
   */
  public static RealPrinterAnalyticsLogger newInstance(Analytics analytics, Features features) {
    return new RealPrinterAnalyticsLogger(analytics, features);
  }
}
