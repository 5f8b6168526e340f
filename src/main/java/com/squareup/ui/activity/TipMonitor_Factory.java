/*
 * Supplies TipMonitor instances for Dagger, resolving the TenderStatusCache provider on each get()
 * and building a new monitor each time.
 */
package com.squareup.ui.activity;

import com.squareup.papersignature.TenderStatusCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipMonitor_Factory implements Factory<TipMonitor> {
  private final Provider<TenderStatusCache> tenderStatusCacheProvider;

  public TipMonitor_Factory(Provider<TenderStatusCache> tenderStatusCacheProvider) {
    this.tenderStatusCacheProvider = tenderStatusCacheProvider;
  }

  @Override public TipMonitor get() {
    return newInstance(tenderStatusCacheProvider.get());
  }

  public static TipMonitor_Factory create(Provider<TenderStatusCache> tenderStatusCacheProvider) {
    return new TipMonitor_Factory(tenderStatusCacheProvider);
  }

  /**
   * Static, so a caller holding a cache can construct a monitor without a provider.
   */
  public static TipMonitor newInstance(TenderStatusCache tenderStatusCache) {
    return new TipMonitor(tenderStatusCache);
  }
}
