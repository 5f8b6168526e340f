/*
 * Dagger factory for RealDirectoryViewAnalytics. It stores Analytics and Features providers and
 * resolves both each time get runs.
 */
package com.squareup.crm.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDirectoryViewAnalytics_Factory implements Factory<RealDirectoryViewAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public RealDirectoryViewAnalytics_Factory(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Each call pulls from both providers and passes the values to newInstance.
   */
  @Override
  public RealDirectoryViewAnalytics get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  /**
   * Holds the providers unresolved until get is called.
   */
  public static RealDirectoryViewAnalytics_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    return new RealDirectoryViewAnalytics_Factory(analyticsProvider, featuresProvider);
  }

  /**
   * Constructs directly from resolved values, with no provider lookup.
   */
  public static RealDirectoryViewAnalytics newInstance(Analytics analytics, Features features) {
    return new RealDirectoryViewAnalytics(analytics, features);
  }
}
