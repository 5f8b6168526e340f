/*
 * Dagger factory for RealCustomerManagementAnalytics. It keeps providers for Analytics and
 * Features and resolves both whenever get is called.
 */
package com.squareup.crm.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCustomerManagementAnalytics_Factory implements Factory<RealCustomerManagementAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public RealCustomerManagementAnalytics_Factory(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Both providers are read on each call, analytics before features, matching the constructor.
   */
  @Override
  public RealCustomerManagementAnalytics get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  /**
   * Wraps the providers without resolving them; resolution happens only in get.
   */
  public static RealCustomerManagementAnalytics_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    return new RealCustomerManagementAnalytics_Factory(analyticsProvider, featuresProvider);
  }

  /**
   * Builds directly from resolved values, bypassing the providers.
   */
  public static RealCustomerManagementAnalytics newInstance(
      Analytics analytics, Features features) {
    return new RealCustomerManagementAnalytics(analytics, features);
  }
}
