/*
 * Builds RealTransactionHistory objects for Dagger dependency injection from nine providers held
 * in final fields. get() asks each provider for one value and passes the nine results to
 * newInstance, the only place in this file that calls the RealTransactionHistory constructor.
 * create is a static alternative to the constructor for building the factory itself, so the same
 * providers can be wired either way. The dependencies include the dual loader with its updater,
 * the selected transaction with its updater, and separate historical store and cache objects.
 */
package com.squareup.activity;

import com.squareup.papersignature.TenderStatusCache;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.transactionhistory.historical.HistoricalTransactionsCache;
import com.squareup.transactionhistory.historical.HistoricalTransactionsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTransactionHistory_Factory implements Factory<RealTransactionHistory> {
  /**
   * Supplies the ThreadEnforcer given as the first constructor argument of every
   * RealTransactionHistory this factory builds.
   */
  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<DualTransactionHistoryLoader> dualLoaderProvider;

  private final Provider<DualLoaderUpdater> dualLoaderUpdaterProvider;

  private final Provider<HistoricalTransactionsStore> historicalTransactionsStoreProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  private final Provider<SelectedTransactionUpdater> selectedTransactionUpdaterProvider;

  /**
   * Supplies a HistoricalTransactionsCache, which the history object receives as
   * fullFormTransactionsCache, separate from the HistoricalTransactionsStore provided above.
   */
  private final Provider<HistoricalTransactionsCache> fullFormTransactionsCacheProvider;

  private final Provider<CachedProcessedTransactionsUpdater> cachedTransactionsUpdaterProvider;

  /**
   * Supplies the TenderStatusCache passed as the ninth and final argument.
   */
  private final Provider<TenderStatusCache> tenderStatusCacheProvider;

  public RealTransactionHistory_Factory(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<DualTransactionHistoryLoader> dualLoaderProvider,
      Provider<DualLoaderUpdater> dualLoaderUpdaterProvider,
      Provider<HistoricalTransactionsStore> historicalTransactionsStoreProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<SelectedTransactionUpdater> selectedTransactionUpdaterProvider,
      Provider<HistoricalTransactionsCache> fullFormTransactionsCacheProvider,
      Provider<CachedProcessedTransactionsUpdater> cachedTransactionsUpdaterProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.dualLoaderProvider = dualLoaderProvider;
    this.dualLoaderUpdaterProvider = dualLoaderUpdaterProvider;
    this.historicalTransactionsStoreProvider = historicalTransactionsStoreProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
    this.selectedTransactionUpdaterProvider = selectedTransactionUpdaterProvider;
    this.fullFormTransactionsCacheProvider = fullFormTransactionsCacheProvider;
    this.cachedTransactionsUpdaterProvider = cachedTransactionsUpdaterProvider;
    this.tenderStatusCacheProvider = tenderStatusCacheProvider;
  }

  /**
   * Resolves the providers in declaration order, one get() each, every time this method runs. A
   * provider that throws stops the build before the constructor is called.
   */
  @Override
  public RealTransactionHistory get() {
    return newInstance(
        mainThreadProvider.get(),
        dualLoaderProvider.get(),
        dualLoaderUpdaterProvider.get(),
        historicalTransactionsStoreProvider.get(),
        selectedTransactionProvider.get(),
        selectedTransactionUpdaterProvider.get(),
        fullFormTransactionsCacheProvider.get(),
        cachedTransactionsUpdaterProvider.get(),
        tenderStatusCacheProvider.get());
  }

  /**
   * Returns a new factory that wraps the given providers unchanged. Nothing is resolved until
   * get() is invoked.
   */
  public static RealTransactionHistory_Factory create(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<DualTransactionHistoryLoader> dualLoaderProvider,
      Provider<DualLoaderUpdater> dualLoaderUpdaterProvider,
      Provider<HistoricalTransactionsStore> historicalTransactionsStoreProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<SelectedTransactionUpdater> selectedTransactionUpdaterProvider,
      Provider<HistoricalTransactionsCache> fullFormTransactionsCacheProvider,
      Provider<CachedProcessedTransactionsUpdater> cachedTransactionsUpdaterProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider) {
    return new RealTransactionHistory_Factory(
        mainThreadProvider,
        dualLoaderProvider,
        dualLoaderUpdaterProvider,
        historicalTransactionsStoreProvider,
        selectedTransactionProvider,
        selectedTransactionUpdaterProvider,
        fullFormTransactionsCacheProvider,
        cachedTransactionsUpdaterProvider,
        tenderStatusCacheProvider);
  }

  /**
   * Takes values that are already resolved, so code can build a RealTransactionHistory without
   * providers. The nine parameters keep the constructor's order.
   */
  public static RealTransactionHistory newInstance(ThreadEnforcer mainThread,
      DualTransactionHistoryLoader dualLoader,
      DualLoaderUpdater dualLoaderUpdater,
      HistoricalTransactionsStore historicalTransactionsStore,
      SelectedTransaction selectedTransaction,
      SelectedTransactionUpdater selectedTransactionUpdater,
      HistoricalTransactionsCache fullFormTransactionsCache,
      CachedProcessedTransactionsUpdater cachedTransactionsUpdater,
      TenderStatusCache tenderStatusCache) {
    return new RealTransactionHistory(
        mainThread,
        dualLoader,
        dualLoaderUpdater,
        historicalTransactionsStore,
        selectedTransaction,
        selectedTransactionUpdater,
        fullFormTransactionsCache,
        cachedTransactionsUpdater,
        tenderStatusCache);
  }
}
