/*
 * Dagger factory for RealCustomerProfileAnalytics. It holds Analytics and Features providers and
 * resolves both on every get call.
 */
package com.squareup.crm.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCustomerProfileAnalytics_Factory implements Factory<RealCustomerProfileAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public RealCustomerProfileAnalytics_Factory(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Reads both providers per call and builds a new instance from the results.
   */
  @Override
  public RealCustomerProfileAnalytics get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  /**
   * Only stores the providers; they are called later, in get.
   */
  public static RealCustomerProfileAnalytics_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    return new RealCustomerProfileAnalytics_Factory(analyticsProvider, featuresProvider);
  }

  /**
   * Direct constructor call from values that are already resolved, analytics first.
   */
  public static RealCustomerProfileAnalytics newInstance(
      Analytics analytics, Features features) {
    return new RealCustomerProfileAnalytics(analytics, features);
  }
}
