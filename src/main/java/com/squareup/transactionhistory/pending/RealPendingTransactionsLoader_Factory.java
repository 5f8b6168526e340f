/*
 * Supplies RealPendingTransactionsLoader objects from three providers: a main-thread enforcer, a
 * main scheduler and the pending transactions store. create() captures the providers, and get()
 * resolves them when called. newInstance() performs the one constructor call, so injected and
 * direct construction go through the same path.
 */
package com.squareup.transactionhistory.pending;

import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealPendingTransactionsLoader_Factory
    implements Factory<RealPendingTransactionsLoader> {
  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PendingTransactionsStore> transactionsStoreProvider;

  public RealPendingTransactionsLoader_Factory(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PendingTransactionsStore> transactionsStoreProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.transactionsStoreProvider = transactionsStoreProvider;
  }

  @Override
  public RealPendingTransactionsLoader get() {
    // Dependencies are fetched in constructor order on every call, and each call constructs a new
    // loader.
    return newInstance(mainThreadProvider.get(), mainSchedulerProvider.get(), transactionsStoreProvider.get());
  }

  public static RealPendingTransactionsLoader_Factory create(
      Provider<ThreadEnforcer> mainThreadProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<PendingTransactionsStore> transactionsStoreProvider) {
    return new RealPendingTransactionsLoader_Factory(mainThreadProvider, mainSchedulerProvider, transactionsStoreProvider);
  }

  /**
   * The thread enforcer comes before the scheduler here, as in the historical loader factory,
   * unlike TransactionSummariesList.
   */
  public static RealPendingTransactionsLoader newInstance(ThreadEnforcer mainThread,
      Scheduler mainScheduler, PendingTransactionsStore transactionsStore) {
    return new RealPendingTransactionsLoader(mainThread, mainScheduler, transactionsStore);
  }
}
