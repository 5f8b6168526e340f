/*
 * Dagger factory for SelectedTransactionUpdater. It stores seven providers, and each get() takes
 * one value from each, in order, and hands them to newInstance, which calls the updater's
 * constructor. Nothing is cached here, so repeated get() calls build separate updaters.
 */
package com.squareup.activity;

import com.squareup.badbus.BadBus;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedTransactionUpdater_Factory
    implements Factory<SelectedTransactionUpdater> {
  /**
   * Named mainThread because it is passed as the updater's mainThread argument; the factory itself
   * never uses the enforcer.
   */
  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  private final Provider<DualTransactionHistoryLoader> dualLoaderProvider;

  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;

  private final Provider<TenderStatusCache> tenderStatusCacheProvider;

  /**
   * SelectedTransaction also depends on ExpiryCalculator, and its factory has its own provider.
   * Whether both receive one object depends on how the component binds it.
   */
  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  public SelectedTransactionUpdater_Factory(
      Provider<ThreadEnforcer> mainThreadProvider,
      Provider<BadBus> busProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<DualTransactionHistoryLoader> dualLoaderProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.busProvider = busProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
    this.dualLoaderProvider = dualLoaderProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
    this.tenderStatusCacheProvider = tenderStatusCacheProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
  }

  /**
   * Provider values are fetched in the same order that newInstance declares its parameters.
   */
  @Override public SelectedTransactionUpdater get() {
    return newInstance(
        mainThreadProvider.get(),
        busProvider.get(),
        selectedTransactionProvider.get(),
        dualLoaderProvider.get(),
        pendingTransactionsStoreProvider.get(),
        tenderStatusCacheProvider.get(),
        expiryCalculatorProvider.get());
  }

  /**
   * Static creation hook for the component; it only forwards to the constructor.
   */
  public static SelectedTransactionUpdater_Factory create(
      Provider<ThreadEnforcer> mainThreadProvider,
      Provider<BadBus> busProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<DualTransactionHistoryLoader> dualLoaderProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider) {
    return new SelectedTransactionUpdater_Factory(
        mainThreadProvider,
        busProvider,
        selectedTransactionProvider,
        dualLoaderProvider,
        pendingTransactionsStoreProvider,
        tenderStatusCacheProvider,
        expiryCalculatorProvider);
  }

  /**
   * Can be called directly with ready-made dependencies, bypassing the providers. The argument
   * order mirrors the updater constructor.
   */
  public static SelectedTransactionUpdater newInstance(
      ThreadEnforcer mainThread,
      BadBus bus,
      SelectedTransaction selectedTransaction,
      DualTransactionHistoryLoader dualLoader,
      PendingTransactionsStore pendingTransactionsStore,
      TenderStatusCache tenderStatusCache,
      ExpiryCalculator expiryCalculator) {
    return new SelectedTransactionUpdater(
        mainThread,
        bus,
        selectedTransaction,
        dualLoader,
        pendingTransactionsStore,
        tenderStatusCache,
        expiryCalculator);
  }
}
