/*
 * Builds ActivityBadge.CountSelector from a connectivity monitor provider and a pending
 * transactions store provider. Each get pulls both dependencies afresh and constructs a new
 * selector, so each result sets up its own count stream.
 */
package com.squareup.ui.activity;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.ui.activity.ActivityBadge.CountSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityBadge_CountSelector_Factory implements Factory<CountSelector> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;

  public ActivityBadge_CountSelector_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
  }

  @Override public CountSelector get() {
    // Both providers are read on every call, and nothing is cached here.
    return newInstance(connectivityMonitorProvider.get(), pendingTransactionsStoreProvider.get());
  }

  public static ActivityBadge_CountSelector_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider) {
    return new ActivityBadge_CountSelector_Factory(
        connectivityMonitorProvider, pendingTransactionsStoreProvider);
  }

  /**
   * Static builder for callers that already hold the dependencies; get also delegates to it.
   */
  public static CountSelector newInstance(ConnectivityMonitor connectivityMonitor,
      PendingTransactionsStore pendingTransactionsStore) {
    return new CountSelector(connectivityMonitor, pendingTransactionsStore);
  }
}
