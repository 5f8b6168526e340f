/*
 * Dagger factory for TenderStatusManager, holding providers for the awaiting-tip count scheduler,
 * the status cache, the cache updater and the expiry calculator. Each get() reads all four and
 * builds a new manager through newInstance. The manager class carries a scope annotation, and any
 * single shared instance comes from scoping applied around this factory rather than from the
 * factory itself. create() only wraps providers; newInstance() builds directly from values.
 */
package com.squareup.papersignature;

import com.squareup.activity.ExpiryCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenderStatusManager_Factory implements Factory<TenderStatusManager> {
  private final Provider<TendersAwaitingTipCountScheduler> tendersAwaitingTipCountSchedulerProvider;

  private final Provider<TenderStatusCache> tenderStatusCacheProvider;

  private final Provider<TenderStatusCacheUpdater> tenderStatusCacheUpdaterProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  public TenderStatusManager_Factory(
      Provider<TendersAwaitingTipCountScheduler> tendersAwaitingTipCountSchedulerProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider,
      Provider<TenderStatusCacheUpdater> tenderStatusCacheUpdaterProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider) {
    this.tendersAwaitingTipCountSchedulerProvider = tendersAwaitingTipCountSchedulerProvider;
    this.tenderStatusCacheProvider = tenderStatusCacheProvider;
    this.tenderStatusCacheUpdaterProvider = tenderStatusCacheUpdaterProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
  }

  @Override
  public TenderStatusManager get() {
    // The cache and updater providers are read separately, so if the cache binding is unscoped the
    // manager's cache can be a different object from the one the updater was built with.
    return newInstance(tendersAwaitingTipCountSchedulerProvider.get(),
        tenderStatusCacheProvider.get(), tenderStatusCacheUpdaterProvider.get(),
        expiryCalculatorProvider.get());
  }

  public static TenderStatusManager_Factory create(
      Provider<TendersAwaitingTipCountScheduler> tendersAwaitingTipCountSchedulerProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider,
      Provider<TenderStatusCacheUpdater> tenderStatusCacheUpdaterProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider) {
    return new TenderStatusManager_Factory(tendersAwaitingTipCountSchedulerProvider, tenderStatusCacheProvider, tenderStatusCacheUpdaterProvider, expiryCalculatorProvider);
  }

  public static TenderStatusManager newInstance(
      TendersAwaitingTipCountScheduler tendersAwaitingTipCountScheduler,
      TenderStatusCache tenderStatusCache, TenderStatusCacheUpdater tenderStatusCacheUpdater,
      ExpiryCalculator expiryCalculator) {
    return new TenderStatusManager(tendersAwaitingTipCountScheduler, tenderStatusCache, tenderStatusCacheUpdater, expiryCalculator);
  }
}
