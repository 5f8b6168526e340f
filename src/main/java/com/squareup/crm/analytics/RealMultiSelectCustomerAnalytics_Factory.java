/*
 * Dagger factory for RealMultiSelectCustomerAnalytics. It keeps an Analytics provider and a
 * Features provider and resolves both on every get call.
 */
package com.squareup.crm.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMultiSelectCustomerAnalytics_Factory implements Factory<RealMultiSelectCustomerAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public RealMultiSelectCustomerAnalytics_Factory(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Both providers are read per call, in constructor order, and a new instance is returned.
   */
  @Override
  public RealMultiSelectCustomerAnalytics get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  /**
   * Stores the providers; none are resolved until get.
   */
  public static RealMultiSelectCustomerAnalytics_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    return new RealMultiSelectCustomerAnalytics_Factory(analyticsProvider, featuresProvider);
  }

  /**
   * Direct construction path that takes already resolved Analytics and Features values.
   */
  public static RealMultiSelectCustomerAnalytics newInstance(
      Analytics analytics, Features features) {
    return new RealMultiSelectCustomerAnalytics(analytics, features);
  }
}
