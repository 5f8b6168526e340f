/*
 * Produces the pending-captures RetrofitQueue by combining a storage directory with a
 * QueueCache<RetrofitQueue>, both taken from providers, and delegating to
 * PendingCapturesQueueModule.provideRedundantPendingCapturesQueue. The cache provider has the same
 * type as the binding made by the pending-captures cache factory. Which cache is actually plugged
 * in is decided by the graph wiring, not here.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvideRedundantPendingCapturesQueueFactory
    implements Factory<RetrofitQueue> {
  private final Provider<File> directoryProvider;

  private final Provider<QueueCache<RetrofitQueue>> pendingCapturesQueueCacheProvider;

  public PendingCapturesQueueModule_ProvideRedundantPendingCapturesQueueFactory(
      Provider<File> directoryProvider,
      Provider<QueueCache<RetrofitQueue>> pendingCapturesQueueCacheProvider) {
    this.directoryProvider = directoryProvider;
    this.pendingCapturesQueueCacheProvider = pendingCapturesQueueCacheProvider;
  }

  @Override
  public RetrofitQueue get() {
    // The directory is resolved before the cache, and neither value is kept after the call
    // returns.
    return provideRedundantPendingCapturesQueue(
        directoryProvider.get(), pendingCapturesQueueCacheProvider.get());
  }

  public static PendingCapturesQueueModule_ProvideRedundantPendingCapturesQueueFactory create(
      Provider<File> directoryProvider,
      Provider<QueueCache<RetrofitQueue>> pendingCapturesQueueCacheProvider) {
    return new PendingCapturesQueueModule_ProvideRedundantPendingCapturesQueueFactory(
        directoryProvider, pendingCapturesQueueCacheProvider);
  }

  /** Proxies {@link PendingCapturesQueueModule#provideRedundantPendingCapturesQueue}. */
  public static RetrofitQueue provideRedundantPendingCapturesQueue(
      File directory, QueueCache<RetrofitQueue> pendingCapturesQueueCache) {
    // The null check turns a null queue from the module into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        PendingCapturesQueueModule.provideRedundantPendingCapturesQueue(
            directory, pendingCapturesQueueCache));
  }
}
