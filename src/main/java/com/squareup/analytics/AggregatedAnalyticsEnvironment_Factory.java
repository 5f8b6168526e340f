/*
 * Dagger factory that builds an AggregatedAnalyticsEnvironment from an Analytics instance and a
 * CdpAnalyticsFactory. Both providers are stored at construction, and each get() call pulls a
 * value from each of them and passes the pair to newInstance, so whether instances are shared
 * depends on how the providers themselves are scoped.
 */
package com.squareup.analytics;

import com.squareup.cdphelper.CdpAnalyticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AggregatedAnalyticsEnvironment_Factory implements Factory<AggregatedAnalyticsEnvironment> {
  private final Provider<Analytics> esAnalyticsProvider;

  private final Provider<CdpAnalyticsFactory> cdpProvider;

  public AggregatedAnalyticsEnvironment_Factory(
      Provider<Analytics> esAnalyticsProvider,
      Provider<CdpAnalyticsFactory> cdpProvider) {
    this.esAnalyticsProvider = esAnalyticsProvider;
    this.cdpProvider = cdpProvider;
  }

  @Override
  public AggregatedAnalyticsEnvironment get() {
    return newInstance(esAnalyticsProvider.get(), cdpProvider.get());
  }

  public static AggregatedAnalyticsEnvironment_Factory create(
      Provider<Analytics> esAnalyticsProvider,
      Provider<CdpAnalyticsFactory> cdpProvider) {
    return new AggregatedAnalyticsEnvironment_Factory(esAnalyticsProvider, cdpProvider);
  }

  /**
   * Static entry point for building directly from already-resolved dependencies, without going
   * through the providers.
   */
  public static AggregatedAnalyticsEnvironment newInstance(Analytics esAnalytics,
      CdpAnalyticsFactory cdp) {
    return new AggregatedAnalyticsEnvironment(esAnalytics, cdp);
  }
}
