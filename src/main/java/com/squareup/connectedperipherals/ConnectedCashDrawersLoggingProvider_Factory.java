/*
 * Creates ConnectedCashDrawersLoggingProvider objects around a CashDrawerTracker. The factory
 * keeps only the tracker provider, and each get reads it and passes the value through newInstance
 * to the constructor.
 */
package com.squareup.connectedperipherals;

import com.squareup.cashdrawer.CashDrawerTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedCashDrawersLoggingProvider_Factory implements Factory<ConnectedCashDrawersLoggingProvider> {
  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;

  public ConnectedCashDrawersLoggingProvider_Factory(
      Provider<CashDrawerTracker> cashDrawerTrackerProvider) {
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
  }

  @Override
  public ConnectedCashDrawersLoggingProvider get() {
    // A new logging provider is built per call. The tracker is read from its provider each time
    // rather than held by the factory.
    return newInstance(cashDrawerTrackerProvider.get());
  }

  public static ConnectedCashDrawersLoggingProvider_Factory create(
      Provider<CashDrawerTracker> cashDrawerTrackerProvider) {
    return new ConnectedCashDrawersLoggingProvider_Factory(cashDrawerTrackerProvider);
  }

  public static ConnectedCashDrawersLoggingProvider newInstance(
      CashDrawerTracker cashDrawerTracker) {
    return new ConnectedCashDrawersLoggingProvider(cashDrawerTracker);
  }
}
