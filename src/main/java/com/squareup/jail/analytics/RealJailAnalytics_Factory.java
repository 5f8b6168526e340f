/*
 * Supplies RealJailAnalytics objects for injection, each wrapping the Analytics instance that the
 * stored provider returns when get() runs. create() and the public constructor are equivalent ways
 * to build the factory.
 */
package com.squareup.jail.analytics;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealJailAnalytics_Factory implements Factory<RealJailAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public RealJailAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealJailAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static RealJailAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new RealJailAnalytics_Factory(analyticsProvider);
  }

  public static RealJailAnalytics newInstance(Analytics analytics) {
    return new RealJailAnalytics(analytics);
  }
}
