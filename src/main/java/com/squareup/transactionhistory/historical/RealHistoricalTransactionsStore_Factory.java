/*
 * Supplies RealHistoricalTransactionsStore objects from three providers: string resources, the
 * pending transactions store and the processed transactions store. create() only captures the
 * providers, so nothing is resolved until get() runs. get() then resolves all three and delegates
 * to newInstance(), the single place the store's constructor is called.
 */
package com.squareup.transactionhistory.historical;

import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.transactionhistory.processed.ProcessedTransactionsStore;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealHistoricalTransactionsStore_Factory
    implements Factory<RealHistoricalTransactionsStore> {
  private final Provider<Res> resProvider;

  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;

  private final Provider<ProcessedTransactionsStore> processedTransactionsStoreProvider;

  public RealHistoricalTransactionsStore_Factory(Provider<Res> resProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<ProcessedTransactionsStore> processedTransactionsStoreProvider) {
    this.resProvider = resProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
    this.processedTransactionsStoreProvider = processedTransactionsStoreProvider;
  }

  @Override
  public RealHistoricalTransactionsStore get() {
    // Each call yields a new store. The providers are asked in the same order as the constructor's
    // parameters.
    return newInstance(resProvider.get(), pendingTransactionsStoreProvider.get(), processedTransactionsStoreProvider.get());
  }

  public static RealHistoricalTransactionsStore_Factory create(Provider<Res> resProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<ProcessedTransactionsStore> processedTransactionsStoreProvider) {
    return new RealHistoricalTransactionsStore_Factory(resProvider, pendingTransactionsStoreProvider, processedTransactionsStoreProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the store without wrapping them
   * in providers.
   */
  public static RealHistoricalTransactionsStore newInstance(Res res,
      PendingTransactionsStore pendingTransactionsStore,
      ProcessedTransactionsStore processedTransactionsStore) {
    return new RealHistoricalTransactionsStore(res, pendingTransactionsStore, processedTransactionsStore);
  }
}
