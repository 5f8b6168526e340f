/*
 * Supplies TransferOutAnalytics to Dagger by wrapping one Analytics provider: each get() asks that
 * provider for an Analytics and builds a new TransferOutAnalytics around it through newInstance,
 * so no instance is kept between calls.
 */
package com.squareup.balance.transferout;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferOutAnalytics_Factory implements Factory<TransferOutAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public TransferOutAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TransferOutAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static TransferOutAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new TransferOutAnalytics_Factory(analyticsProvider);
  }

  public static TransferOutAnalytics newInstance(Analytics analytics) {
    return new TransferOutAnalytics(analytics);
  }
}
