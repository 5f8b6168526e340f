/*
 * Dagger factory that builds RealCustomerGroupAnalytics from an Analytics provider and a Features
 * provider, resolving both on each get call.
 */
package com.squareup.crm.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCustomerGroupAnalytics_Factory implements Factory<RealCustomerGroupAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public RealCustomerGroupAnalytics_Factory(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Both providers are read per call, in constructor order: analytics first, then features.
   */
  @Override
  public RealCustomerGroupAnalytics get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  /**
   * Keeps the providers unresolved until get is called.
   */
  public static RealCustomerGroupAnalytics_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    return new RealCustomerGroupAnalytics_Factory(analyticsProvider, featuresProvider);
  }

  /**
   * Direct path that passes resolved values straight to the constructor.
   */
  public static RealCustomerGroupAnalytics newInstance(
      Analytics analytics, Features features) {
    return new RealCustomerGroupAnalytics(analytics, features);
  }
}
