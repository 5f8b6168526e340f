/*
 * Supplies BleEventLogFilter instances for dependency injection: get() pulls an Analytics from the
 * held provider on each call and builds a new filter through newInstance, so every get() returns a
 * separate filter with its own logger stack.
 */
package com.squareup.cardreader.ble;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleEventLogFilter_Factory implements Factory<BleEventLogFilter> {
  private final Provider<Analytics> analyticsProvider;

  public BleEventLogFilter_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BleEventLogFilter get() {
    return newInstance(analyticsProvider.get());
  }

  public static BleEventLogFilter_Factory create(Provider<Analytics> analyticsProvider) {
    return new BleEventLogFilter_Factory(analyticsProvider);
  }

  public static BleEventLogFilter newInstance(Analytics analytics) {
    return new BleEventLogFilter(analytics);
  }
}
