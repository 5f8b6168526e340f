/*
 * Supplies DualLoaderUpdater objects to dependency injection. The factory stores nine providers,
 * and each get() asks every one of them for a value and hands the nine values to newInstance,
 * which calls the constructor. create() is the static way to build the factory from providers,
 * while newInstance() lets callers that already hold the values skip the providers. Arguments
 * travel in one fixed order through the constructor, create, get and newInstance, and that order
 * must match the DualLoaderUpdater constructor.
 */
package com.squareup.activity;

import com.squareup.badbus.BadBus;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DualLoaderUpdater_Factory implements Factory<DualLoaderUpdater> {
  /**
   * Providers are only stored here; none is asked for a value until get() runs, so building the
   * factory creates no dependency.
   */
  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<Res> resProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<DualTransactionHistoryLoader> dualLoaderProvider;

  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;

  private final Provider<ActiveUpdateTracker> updateTrackerProvider;

  private final Provider<TenderStatusCache> tenderStatusCacheProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  /**
   * Keeps the providers exactly as given, with no null checks, so a missing provider only fails
   * later, when get() calls it.
   */
  public DualLoaderUpdater_Factory(
      Provider<ThreadEnforcer> mainThreadProvider,
      Provider<BadBus> busProvider,
      Provider<Res> resProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<DualTransactionHistoryLoader> dualLoaderProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<ActiveUpdateTracker> updateTrackerProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.busProvider = busProvider;
    this.resProvider = resProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.dualLoaderProvider = dualLoaderProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
    this.updateTrackerProvider = updateTrackerProvider;
    this.tenderStatusCacheProvider = tenderStatusCacheProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
  }

  @Override
  public DualLoaderUpdater get() {
    // Each call resolves all nine providers in parameter order and builds a new DualLoaderUpdater;
    // whether a dependency is shared across calls depends on what its provider returns.
    return newInstance(mainThreadProvider.get(), busProvider.get(), resProvider.get(), perUnitFormatterProvider.get(), dualLoaderProvider.get(), pendingTransactionsStoreProvider.get(), updateTrackerProvider.get(), tenderStatusCacheProvider.get(), expiryCalculatorProvider.get());
  }

  public static DualLoaderUpdater_Factory create(
      Provider<ThreadEnforcer> mainThreadProvider,
      Provider<BadBus> busProvider,
      Provider<Res> resProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<DualTransactionHistoryLoader> dualLoaderProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<ActiveUpdateTracker> updateTrackerProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider) {
    return new DualLoaderUpdater_Factory(mainThreadProvider, busProvider, resProvider, perUnitFormatterProvider, dualLoaderProvider, pendingTransactionsStoreProvider, updateTrackerProvider, tenderStatusCacheProvider, expiryCalculatorProvider);
  }

  /**
   * Passes its nine values straight to the constructor in the same order, with no checks, so get()
   * and direct callers produce identically wired objects.
   */
  public static DualLoaderUpdater newInstance(ThreadEnforcer mainThread, BadBus bus, Res res,
      PerUnitFormatter perUnitFormatter, DualTransactionHistoryLoader dualLoader,
      PendingTransactionsStore pendingTransactionsStore, ActiveUpdateTracker updateTracker,
      TenderStatusCache tenderStatusCache, ExpiryCalculator expiryCalculator) {
    return new DualLoaderUpdater(mainThread, bus, res, perUnitFormatter, dualLoader, pendingTransactionsStore, updateTracker, tenderStatusCache, expiryCalculator);
  }
}
