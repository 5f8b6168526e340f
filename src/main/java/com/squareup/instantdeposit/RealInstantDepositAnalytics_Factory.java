/*
 * Supplies RealInstantDepositAnalytics to Dagger. get() resolves Analytics from the stored
 * provider and passes it through newInstance to the constructor, returning a new instance on each
 * call.
 */
package com.squareup.instantdeposit;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInstantDepositAnalytics_Factory
    implements Factory<RealInstantDepositAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public RealInstantDepositAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealInstantDepositAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static RealInstantDepositAnalytics_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new RealInstantDepositAnalytics_Factory(analyticsProvider);
  }

  /**
   * Static, so the object can be built from an Analytics already in hand, bypassing the provider.
   */
  public static RealInstantDepositAnalytics newInstance(Analytics analytics) {
    return new RealInstantDepositAnalytics(analytics);
  }
}
