/*
 * Supplies the local-payments RetrofitQueue by getting the user directory and the queue cache from
 * their providers and passing both to the module, which opens the queue file through the cache.
 * checkNotNullFromProvides turns a null queue into a NullPointerException.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class LocalPaymentsQueueModule_ProvideLocalPaymentsQueueFactory
    implements Factory<RetrofitQueue> {
  private final Provider<File> directoryProvider;

  private final Provider<QueueCache<RetrofitQueue>> localPaymentsQueueCacheProvider;

  public LocalPaymentsQueueModule_ProvideLocalPaymentsQueueFactory(
      Provider<File> directoryProvider,
      Provider<QueueCache<RetrofitQueue>> localPaymentsQueueCacheProvider) {
    this.directoryProvider = directoryProvider;
    this.localPaymentsQueueCacheProvider = localPaymentsQueueCacheProvider;
  }

  @Override
  public RetrofitQueue get() {
    // Both dependencies are fetched on every call, so whether the same queue comes back depends on
    // the cache instance that the provider returns.
    return provideLocalPaymentsQueue(directoryProvider.get(), localPaymentsQueueCacheProvider.get());
  }

  public static LocalPaymentsQueueModule_ProvideLocalPaymentsQueueFactory create(
      Provider<File> directoryProvider,
      Provider<QueueCache<RetrofitQueue>> localPaymentsQueueCacheProvider) {
    return new LocalPaymentsQueueModule_ProvideLocalPaymentsQueueFactory(directoryProvider,
        localPaymentsQueueCacheProvider);
  }

  public static RetrofitQueue provideLocalPaymentsQueue(File directory,
      QueueCache<RetrofitQueue> localPaymentsQueueCache) {
    return Preconditions.checkNotNullFromProvides(
        LocalPaymentsQueueModule.provideLocalPaymentsQueue(directory, localPaymentsQueueCache));
  }
}
