/*
 * Dagger factory for RealContactSearchAnalytics, which needs only an Analytics instance.
 */
package com.squareup.crm.analytics;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealContactSearchAnalytics_Factory implements Factory<RealContactSearchAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public RealContactSearchAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves the provider on every call and builds a new instance from it.
   */
  @Override
  public RealContactSearchAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static RealContactSearchAnalytics_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new RealContactSearchAnalytics_Factory(analyticsProvider);
  }

  /**
   * Direct construction from an already resolved Analytics.
   */
  public static RealContactSearchAnalytics newInstance(Analytics analytics) {
    return new RealContactSearchAnalytics(analytics);
  }
}
