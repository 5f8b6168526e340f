/*
 * Dagger factory that builds a TenderStatusCacheUpdater from four providers: the status cache, the
 * paper signature batch service, the main thread and a thread enforcer. Each get() reads every
 * provider once and passes the values to newInstance, which calls the constructor directly.
 * Whether the updater or its dependencies are shared is decided by the providers supplied and any
 * scoping placed around this factory, not here. create() only wraps providers; newInstance() lets
 * code that already holds the dependencies skip providers.
 */
package com.squareup.papersignature;

import com.squareup.server.papersignature.PaperSignatureBatchService;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenderStatusCacheUpdater_Factory implements Factory<TenderStatusCacheUpdater> {
  private final Provider<TenderStatusCache> cacheProvider;

  private final Provider<PaperSignatureBatchService> paperSignatureServiceProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public TenderStatusCacheUpdater_Factory(Provider<TenderStatusCache> cacheProvider,
      Provider<PaperSignatureBatchService> paperSignatureServiceProvider,
      Provider<MainThread> mainThreadProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.cacheProvider = cacheProvider;
    this.paperSignatureServiceProvider = paperSignatureServiceProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public TenderStatusCacheUpdater get() {
    // Builds a new updater on every call, so this factory keeps no instance of its own.
    return newInstance(cacheProvider.get(), paperSignatureServiceProvider.get(),
        mainThreadProvider.get(), threadEnforcerProvider.get());
  }

  public static TenderStatusCacheUpdater_Factory create(
      Provider<TenderStatusCache> cacheProvider,
      Provider<PaperSignatureBatchService> paperSignatureServiceProvider,
      Provider<MainThread> mainThreadProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new TenderStatusCacheUpdater_Factory(cacheProvider, paperSignatureServiceProvider, mainThreadProvider, threadEnforcerProvider);
  }

  public static TenderStatusCacheUpdater newInstance(TenderStatusCache cache,
      PaperSignatureBatchService paperSignatureService, MainThread mainThread,
      ThreadEnforcer threadEnforcer) {
    return new TenderStatusCacheUpdater(cache, paperSignatureService, mainThread, threadEnforcer);
  }
}
