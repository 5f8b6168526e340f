/*
 * Dagger factory that builds RealInternetStatusMonitor from a ConnectivityManager, an Analytics
 * and a Clock. The constructor captures the providers once. Each get() resolves all three in
 * manager, analytics, clock order and forwards them to newInstance, which calls the monitor's
 * constructor with the same order.
 */
package com.squareup.internet;

import android.net.ConnectivityManager;

import com.squareup.analytics.Analytics;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInternetStatusMonitor_Factory implements Factory<RealInternetStatusMonitor> {
  private final Provider<ConnectivityManager> managerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  public RealInternetStatusMonitor_Factory(Provider<ConnectivityManager> managerProvider,
      Provider<Analytics> analyticsProvider, Provider<Clock> clockProvider) {
    this.managerProvider = managerProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RealInternetStatusMonitor get() {
    return newInstance(managerProvider.get(), analyticsProvider.get(), clockProvider.get());
  }

  /**
   * Static counterpart of the constructor. It calls no provider, so resolution waits until get()
   * runs.
   */
  public static RealInternetStatusMonitor_Factory create(
      Provider<ConnectivityManager> managerProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    return new RealInternetStatusMonitor_Factory(managerProvider, analyticsProvider, clockProvider);
  }

  public static RealInternetStatusMonitor newInstance(ConnectivityManager manager,
      Analytics analytics, Clock clock) {
    return new RealInternetStatusMonitor(manager, analytics, clock);
  }
}
