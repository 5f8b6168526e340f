/*
 * Gives Dagger a way to build CachedProcessedTransactionsUpdater from three dependencies: a
 * main-thread ThreadEnforcer, the historical transactions cache and the tender status cache. The
 * providers are stored by the constructor or create() and are only read when get() runs, so
 * building the factory resolves nothing.
 */
package com.squareup.activity;

import com.squareup.papersignature.TenderStatusCache;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.transactionhistory.historical.HistoricalTransactionsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedProcessedTransactionsUpdater_Factory implements Factory<CachedProcessedTransactionsUpdater> {
  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<HistoricalTransactionsCache> historicalTransactionsCacheProvider;

  private final Provider<TenderStatusCache> tenderStatusCacheProvider;

  public CachedProcessedTransactionsUpdater_Factory(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<HistoricalTransactionsCache> historicalTransactionsCacheProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.historicalTransactionsCacheProvider = historicalTransactionsCacheProvider;
    this.tenderStatusCacheProvider = tenderStatusCacheProvider;
  }

  @Override
  public CachedProcessedTransactionsUpdater get() {
    // Each call resolves all three providers again and constructs a new updater, because this
    // factory keeps no instance of its own.
    return newInstance(mainThreadProvider.get(), historicalTransactionsCacheProvider.get(), tenderStatusCacheProvider.get());
  }

  public static CachedProcessedTransactionsUpdater_Factory create(
      Provider<ThreadEnforcer> mainThreadProvider,
      Provider<HistoricalTransactionsCache> historicalTransactionsCacheProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider) {
    return new CachedProcessedTransactionsUpdater_Factory(mainThreadProvider, historicalTransactionsCacheProvider, tenderStatusCacheProvider);
  }

  /**
   * The arguments keep the same order as the updater constructor. Callers that already hold the
   * three objects can build an updater without going through providers.
   */
  public static CachedProcessedTransactionsUpdater newInstance(ThreadEnforcer mainThread,
      HistoricalTransactionsCache historicalTransactionsCache, TenderStatusCache tenderStatusCache) {
    return new CachedProcessedTransactionsUpdater(mainThread, historicalTransactionsCache, tenderStatusCache);
  }
}
