/*
 * Dagger factory for RealScaleAnalyticsLogger, wired the same way as the printer and barcode
 * scanner logger factories. Both providers are held until get(), which resolves Analytics and then
 * Features on each call and hands them to newInstance to construct the logger.
 */
package com.squareup.cdx.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealScaleAnalyticsLogger_Factory implements Factory<RealScaleAnalyticsLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public RealScaleAnalyticsLogger_Factory(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override public RealScaleAnalyticsLogger get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  public static RealScaleAnalyticsLogger_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    return new RealScaleAnalyticsLogger_Factory(analyticsProvider, featuresProvider);
  }

  /**
   * Builds the scale logger directly from already-resolved Analytics and Features values.
   */
  public static RealScaleAnalyticsLogger newInstance(Analytics analytics, Features features) {
    return new RealScaleAnalyticsLogger(analytics, features);
  }
}
