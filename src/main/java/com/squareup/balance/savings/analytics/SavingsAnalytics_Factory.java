/*
 * Supplies SavingsAnalytics to Dagger: get() pulls an Analytics from the stored provider and
 * passes it to newInstance, which constructs the object.
 */
package com.squareup.balance.savings.analytics;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsAnalytics_Factory implements Factory<SavingsAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public SavingsAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call constructs a new SavingsAnalytics rather than caching one from an earlier call.
   */
  @Override
  public SavingsAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static SavingsAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new SavingsAnalytics_Factory(analyticsProvider);
  }

  public static SavingsAnalytics newInstance(Analytics analytics) {
    return new SavingsAnalytics(analytics);
  }
}
