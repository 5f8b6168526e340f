/*
 * Supplies RealStoredBalanceAsDefaultAnalytics objects by resolving one Analytics provider per
 * get() call and passing the result to the constructor through newInstance. create() wraps a given
 * provider in a new factory, and newInstance() skips providers entirely for callers that already
 * hold an Analytics instance.
 */
package com.squareup.balance.asdefault.analytics;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealStoredBalanceAsDefaultAnalytics_Factory implements Factory<RealStoredBalanceAsDefaultAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public RealStoredBalanceAsDefaultAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealStoredBalanceAsDefaultAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static RealStoredBalanceAsDefaultAnalytics_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new RealStoredBalanceAsDefaultAnalytics_Factory(analyticsProvider);
  }

  public static RealStoredBalanceAsDefaultAnalytics newInstance(Analytics analytics) {
    return new RealStoredBalanceAsDefaultAnalytics(analytics);
  }
}
