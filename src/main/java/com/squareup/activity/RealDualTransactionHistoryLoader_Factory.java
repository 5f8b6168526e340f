/*
 * Builds RealDualTransactionHistoryLoader objects for Dagger dependency injection. The factory
 * keeps five providers from construction. Each get() call takes one value from every provider and
 * hands them, in a fixed order, to newInstance, which calls the loader's constructor. create is a
 * static way to build the factory from the same providers, and newInstance lets code that already
 * holds the five values skip the providers.
 */
package com.squareup.activity;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.transactionhistory.historical.HistoricalTransactionsLoader;
import com.squareup.transactionhistory.historical.TransactionSummariesList;
import com.squareup.transactionhistory.processed.ProcessedTransactionsLoader;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealDualTransactionHistoryLoader_Factory
    implements Factory<RealDualTransactionHistoryLoader> {
  /**
   * Supplies the ThreadEnforcer that the loader receives as its main-thread argument.
   */
  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<HistoricalTransactionsLoader> allHistoryLoaderProvider;

  private final Provider<ProcessedTransactionsLoader> searchResultsLoaderProvider;

  /**
   * Supplies the TransactionSummariesList that the loader receives as its last constructor
   * argument.
   */
  private final Provider<TransactionSummariesList> cumulativeSearchResultsProvider;

  public RealDualTransactionHistoryLoader_Factory(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<HistoricalTransactionsLoader> allHistoryLoaderProvider,
      Provider<ProcessedTransactionsLoader> searchResultsLoaderProvider,
      Provider<TransactionSummariesList> cumulativeSearchResultsProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.allHistoryLoaderProvider = allHistoryLoaderProvider;
    this.searchResultsLoaderProvider = searchResultsLoaderProvider;
    this.cumulativeSearchResultsProvider = cumulativeSearchResultsProvider;
  }

  /**
   * Calls get() on each provider once per invocation, so whether two loaders share a dependency
   * depends on how each provider is bound. The argument order here must match the parameters of
   * newInstance.
   */
  @Override
  public RealDualTransactionHistoryLoader get() {
    return newInstance(
        mainThreadProvider.get(),
        mainSchedulerProvider.get(),
        allHistoryLoaderProvider.get(),
        searchResultsLoaderProvider.get(),
        cumulativeSearchResultsProvider.get());
  }

  public static RealDualTransactionHistoryLoader_Factory create(
      Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<HistoricalTransactionsLoader> allHistoryLoaderProvider,
      Provider<ProcessedTransactionsLoader> searchResultsLoaderProvider,
      Provider<TransactionSummariesList> cumulativeSearchResultsProvider) {
    return new RealDualTransactionHistoryLoader_Factory(
        mainThreadProvider,
        mainSchedulerProvider,
        allHistoryLoaderProvider,
        searchResultsLoaderProvider,
        cumulativeSearchResultsProvider);
  }

  /**
   * Uses no providers and forwards its five arguments unchanged, in the same order, to the
   * RealDualTransactionHistoryLoader constructor.
   */
  public static RealDualTransactionHistoryLoader newInstance(ThreadEnforcer mainThread,
      Scheduler mainScheduler,
      HistoricalTransactionsLoader allHistoryLoader,
      ProcessedTransactionsLoader searchResultsLoader,
      TransactionSummariesList cumulativeSearchResults) {
    return new RealDualTransactionHistoryLoader(
        mainThread,
        mainScheduler,
        allHistoryLoader,
        searchResultsLoader,
        cumulativeSearchResults);
  }
}
