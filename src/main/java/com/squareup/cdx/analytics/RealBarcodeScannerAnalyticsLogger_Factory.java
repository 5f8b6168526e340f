/*
 * Dagger factory that builds RealBarcodeScannerAnalyticsLogger from an Analytics provider and a
 * Features provider. The constructor or create() captures both providers. Each get() resolves
 * Analytics first and then Features, and passes them to newInstance, which calls the logger's
 * constructor with that same argument order.
 */
package com.squareup.cdx.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBarcodeScannerAnalyticsLogger_Factory implements Factory<RealBarcodeScannerAnalyticsLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public RealBarcodeScannerAnalyticsLogger_Factory(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override public RealBarcodeScannerAnalyticsLogger get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  public static RealBarcodeScannerAnalyticsLogger_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    return new RealBarcodeScannerAnalyticsLogger_Factory(analyticsProvider, featuresProvider);
  }

  /**
   * Lets code that already holds both dependencies build the logger without going through
   * providers.
   */
  public static RealBarcodeScannerAnalyticsLogger newInstance(Analytics analytics,
      Features features) {
    return new RealBarcodeScannerAnalyticsLogger(analytics, features);
  }
}
