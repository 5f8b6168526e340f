/*
 * Dagger factory for Es1TransactionMetrics. It holds providers for Analytics and Clock, and each
 * get() asks both providers for a value and builds a new Es1TransactionMetrics through
 * newInstance, so nothing is cached here. create wraps providers it is given, and newInstance
 * builds directly from ready values.
 */
package com.squareup.ui.main;

import com.squareup.analytics.Analytics;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Es1TransactionMetrics_Factory implements Factory<Es1TransactionMetrics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  public Es1TransactionMetrics_Factory(Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Es1TransactionMetrics get() {
    return newInstance(analyticsProvider.get(), clockProvider.get());
  }

  public static Es1TransactionMetrics_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    return new Es1TransactionMetrics_Factory(analyticsProvider, clockProvider);
  }

  public static Es1TransactionMetrics newInstance(Analytics analytics, Clock clock) {
    return new Es1TransactionMetrics(analytics, clock);
  }
}
