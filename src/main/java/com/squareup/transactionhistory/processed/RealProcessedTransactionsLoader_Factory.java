/*
 * Builds RealProcessedTransactionsLoader objects for Dagger from four providers: the main-thread
 * enforcer, the main scheduler, the processed transactions store and the connectivity monitor. The
 * constructor only stores the providers. Each get() call then reads one value from every provider
 * and passes it to newInstance, which calls the loader constructor. The static create and
 * newInstance methods let callers build either the factory or a loader without an instance of this
 * class.
 */
package com.squareup.transactionhistory.processed;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealProcessedTransactionsLoader_Factory implements Factory<RealProcessedTransactionsLoader> {
  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ProcessedTransactionsStore> transactionsStoreProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public RealProcessedTransactionsLoader_Factory(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ProcessedTransactionsStore> transactionsStoreProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.transactionsStoreProvider = transactionsStoreProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public RealProcessedTransactionsLoader get() {
    // Each call reads all four providers again. Whether two loaders share a store or monitor
    // therefore depends on how those providers are scoped, not on this class. The argument order
    // must match newInstance and the loader constructor.
    return newInstance(mainThreadProvider.get(), mainSchedulerProvider.get(), transactionsStoreProvider.get(), connectivityMonitorProvider.get());
  }

  /**
   * Does the same wiring as the constructor. It gives callers a static entry point that takes the
   * four providers in the same order.
   */
  public static RealProcessedTransactionsLoader_Factory create(
      Provider<ThreadEnforcer> mainThreadProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ProcessedTransactionsStore> transactionsStoreProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new RealProcessedTransactionsLoader_Factory(mainThreadProvider, mainSchedulerProvider, transactionsStoreProvider, connectivityMonitorProvider);
  }

  /**
   * Lets code that already holds concrete values build a loader directly, skipping the providers.
   */
  public static RealProcessedTransactionsLoader newInstance(ThreadEnforcer mainThread,
      Scheduler mainScheduler, ProcessedTransactionsStore transactionsStore,
      ConnectivityMonitor connectivityMonitor) {
    return new RealProcessedTransactionsLoader(mainThread, mainScheduler, transactionsStore, connectivityMonitor);
  }
}
