/*
 * Builds AllTransactionsHistoryLoader instances for Dagger by keeping one Provider for each loader
 * constructor dependency. On every get() call it pulls a value from each provider and passes them
 * all to newInstance(), which calls the loader constructor directly. create() only wraps a set of
 * providers into a factory, and newInstance() skips providers entirely for callers that already
 * hold concrete values. get() builds a new loader on each call because this factory caches nothing
 * itself.
 */
package com.squareup.activity;

import com.squareup.badbus.BadBus;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AllTransactionsHistoryLoader_Factory implements Factory<AllTransactionsHistoryLoader> {
  private final Provider<BadBus> busProvider;

  private final Provider<Res> resProvider;

  private final Provider<BillListServiceHelper> billListServiceProvider;

  private final Provider<BillsList> billsProvider;

  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;

  /**
   * The RPC and main schedulers share the type Provider<Scheduler>, so only their position tells
   * them apart. Swapping them still compiles but would run work on the wrong threads.
   */
  private final Provider<Scheduler> rpcSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * The unit token and merchant token are both Provider<String>, so their order in every parameter
   * list is the only thing keeping them from being silently swapped.
   */
  private final Provider<String> unitTokenProvider;

  private final Provider<String> merchantTokenProvider;

  private final Provider<TenderStatusCache> tenderStatusCacheProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs, so building the factory
   * has no side effects.
   */
  public AllTransactionsHistoryLoader_Factory(Provider<BadBus> busProvider,
      Provider<Res> resProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<BillsList> billsProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<String> unitTokenProvider,
      Provider<String> merchantTokenProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider,
      Provider<Features> featuresProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.busProvider = busProvider;
    this.resProvider = resProvider;
    this.billListServiceProvider = billListServiceProvider;
    this.billsProvider = billsProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.tenderStatusCacheProvider = tenderStatusCacheProvider;
    this.featuresProvider = featuresProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  @Override
  public AllTransactionsHistoryLoader get() {
    // Providers are called left to right in the loader constructor's parameter order. Any
    // reordering must match newInstance and the loader constructor exactly, since several
    // arguments share a type.
    return newInstance(busProvider.get(), resProvider.get(), billListServiceProvider.get(), billsProvider.get(), pendingTransactionsStoreProvider.get(), rpcSchedulerProvider.get(), mainSchedulerProvider.get(), mainThreadProvider.get(), unitTokenProvider.get(), merchantTokenProvider.get(), tenderStatusCacheProvider.get(), featuresProvider.get(), voidCompSettingsProvider.get(), connectivityMonitorProvider.get(), categoryFactoryProvider.get());
  }

  public static AllTransactionsHistoryLoader_Factory create(Provider<BadBus> busProvider,
      Provider<Res> resProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<BillsList> billsProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<String> unitTokenProvider,
      Provider<String> merchantTokenProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider,
      Provider<Features> featuresProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new AllTransactionsHistoryLoader_Factory(busProvider, resProvider, billListServiceProvider, billsProvider, pendingTransactionsStoreProvider, rpcSchedulerProvider, mainSchedulerProvider, mainThreadProvider, unitTokenProvider, merchantTokenProvider, tenderStatusCacheProvider, featuresProvider, voidCompSettingsProvider, connectivityMonitorProvider, categoryFactoryProvider);
  }

  /**
   * connectivityMonitor must be non-null here: the loader constructor immediately calls
   * internetState() on it and keeps the resulting Observable.
   */
  public static AllTransactionsHistoryLoader newInstance(BadBus bus, Res res,
      BillListServiceHelper billListService, BillsList bills,
      PendingTransactionsStore pendingTransactionsStore, Scheduler rpcScheduler,
      Scheduler mainScheduler, MainThread mainThread, String unitToken, String merchantToken,
      TenderStatusCache tenderStatusCache, Features features, VoidCompSettings voidCompSettings,
      ConnectivityMonitor connectivityMonitor, CatalogModelCategoryFactory categoryFactory) {
    return new AllTransactionsHistoryLoader(bus, res, billListService, bills, pendingTransactionsStore, rpcScheduler, mainScheduler, mainThread, unitToken, merchantToken, tenderStatusCache, features, voidCompSettings, connectivityMonitor, categoryFactory);
  }
}
