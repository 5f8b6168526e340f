/*
 * Supplies RealHistoricalTransactionsLoader objects to a Dagger graph from five providers: a
 * main-thread enforcer, a main scheduler, the pending and processed transaction loaders, and a
 * TransactionSummariesList. create() only wraps the providers, and get() resolves each of them at
 * call time. newInstance() does the construction, so both paths share one constructor call.
 */
package com.squareup.transactionhistory.historical;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.transactionhistory.pending.PendingTransactionsLoader;
import com.squareup.transactionhistory.processed.ProcessedTransactionsLoader;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealHistoricalTransactionsLoader_Factory
    implements Factory<RealHistoricalTransactionsLoader> {
  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PendingTransactionsLoader> pendingTransactionsLoaderProvider;

  private final Provider<ProcessedTransactionsLoader> processedTransactionsLoaderProvider;

  /**
   * Supplies the combined summaries list. Its own factory takes the same scheduler and thread
   * enforcer types, but in the opposite argument order.
   */
  private final Provider<TransactionSummariesList> combinedSummariesProvider;

  public RealHistoricalTransactionsLoader_Factory(
      Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PendingTransactionsLoader> pendingTransactionsLoaderProvider,
      Provider<ProcessedTransactionsLoader> processedTransactionsLoaderProvider,
      Provider<TransactionSummariesList> combinedSummariesProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.pendingTransactionsLoaderProvider = pendingTransactionsLoaderProvider;
    this.processedTransactionsLoaderProvider = processedTransactionsLoaderProvider;
    this.combinedSummariesProvider = combinedSummariesProvider;
  }

  @Override
  public RealHistoricalTransactionsLoader get() {
    // Providers are resolved in field order on every call, and each call constructs a new loader.
    // Whether the dependencies themselves are shared depends on how their providers are bound.
    return newInstance(mainThreadProvider.get(), mainSchedulerProvider.get(),
        pendingTransactionsLoaderProvider.get(), processedTransactionsLoaderProvider.get(),
        combinedSummariesProvider.get());
  }

  public static RealHistoricalTransactionsLoader_Factory create(
      Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PendingTransactionsLoader> pendingTransactionsLoaderProvider,
      Provider<ProcessedTransactionsLoader> processedTransactionsLoaderProvider,
      Provider<TransactionSummariesList> combinedSummariesProvider) {
    return new RealHistoricalTransactionsLoader_Factory(
        mainThreadProvider,
        mainSchedulerProvider,
        pendingTransactionsLoaderProvider,
        processedTransactionsLoaderProvider,
        combinedSummariesProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build a loader without
   * providers. The argument order is thread enforcer before scheduler, matching the constructor
   * call below.
   */
  public static RealHistoricalTransactionsLoader newInstance(ThreadEnforcer mainThread,
      Scheduler mainScheduler, PendingTransactionsLoader pendingTransactionsLoader,
      ProcessedTransactionsLoader processedTransactionsLoader,
      TransactionSummariesList combinedSummaries) {
    return new RealHistoricalTransactionsLoader(mainThread, mainScheduler,
        pendingTransactionsLoader, processedTransactionsLoader, combinedSummaries);
  }
}
