/*
 * Dagger factory for RealCustomerListFilterAnalytics. It holds Analytics and Features providers
 * and resolves both each time get is called.
 */
package com.squareup.crm.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCustomerListFilterAnalytics_Factory implements Factory<RealCustomerListFilterAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public RealCustomerListFilterAnalytics_Factory(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Reads both providers per call and hands them to newInstance, analytics first and features
   * second.
   */
  @Override
  public RealCustomerListFilterAnalytics get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  /**
   * Keeps the providers without calling them until get.
   */
  public static RealCustomerListFilterAnalytics_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    return new RealCustomerListFilterAnalytics_Factory(analyticsProvider, featuresProvider);
  }

  /**
   * Direct construction from resolved values, skipping the providers.
   */
  public static RealCustomerListFilterAnalytics newInstance(
      Analytics analytics, Features features) {
    return new RealCustomerListFilterAnalytics(analytics, features);
  }
}
