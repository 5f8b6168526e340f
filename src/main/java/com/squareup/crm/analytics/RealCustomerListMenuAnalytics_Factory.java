/*
 * Dagger factory for RealCustomerListMenuAnalytics. It stores an Analytics provider and a Features
 * provider and resolves both on every get call.
 */
package com.squareup.crm.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCustomerListMenuAnalytics_Factory implements Factory<RealCustomerListMenuAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public RealCustomerListMenuAnalytics_Factory(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Each call reads both providers and builds a new instance through newInstance.
   */
  @Override
  public RealCustomerListMenuAnalytics get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  /**
   * Stores the providers; nothing is resolved until get.
   */
  public static RealCustomerListMenuAnalytics_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider) {
    return new RealCustomerListMenuAnalytics_Factory(analyticsProvider, featuresProvider);
  }

  /**
   * Constructs directly from values that are already resolved, in the constructor's argument
   * order.
   */
  public static RealCustomerListMenuAnalytics newInstance(
      Analytics analytics, Features features) {
    return new RealCustomerListMenuAnalytics(analytics, features);
  }
}
