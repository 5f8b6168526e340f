/*
 * Creates the SQLite pending-captures RetrofitQueue from a directory and a
 * QueueCache<RetrofitQueue>, both pulled from providers, by delegating to
 * PendingCapturesQueueModule.provideSqlitePendingCapturesQueue. It has the same shape as the
 * redundant queue factory. It differs only in which module method it calls and in taking its cache
 * input as the SQLite cache.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvideSqlitePendingCapturesQueueFactory
    implements Factory<RetrofitQueue> {
  private final Provider<File> directoryProvider;

  private final Provider<QueueCache<RetrofitQueue>> sqliteQueueCacheProvider;

  public PendingCapturesQueueModule_ProvideSqlitePendingCapturesQueueFactory(
      Provider<File> directoryProvider,
      Provider<QueueCache<RetrofitQueue>> sqliteQueueCacheProvider) {
    this.directoryProvider = directoryProvider;
    this.sqliteQueueCacheProvider = sqliteQueueCacheProvider;
  }

  @Override
  public RetrofitQueue get() {
    // The directory and the cache are fetched again on each get and passed straight through
    // without being stored.
    return provideSqlitePendingCapturesQueue(
        directoryProvider.get(), sqliteQueueCacheProvider.get());
  }

  public static PendingCapturesQueueModule_ProvideSqlitePendingCapturesQueueFactory create(
      Provider<File> directoryProvider,
      Provider<QueueCache<RetrofitQueue>> sqliteQueueCacheProvider) {
    return new PendingCapturesQueueModule_ProvideSqlitePendingCapturesQueueFactory(
        directoryProvider, sqliteQueueCacheProvider);
  }

  /** Proxies {@link PendingCapturesQueueModule#provideSqlitePendingCapturesQueue}. */
  public static RetrofitQueue provideSqlitePendingCapturesQueue(
      File directory, QueueCache<RetrofitQueue> sqliteQueueCache) {
    // A null queue from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        PendingCapturesQueueModule.provideSqlitePendingCapturesQueue(
            directory, sqliteQueueCache));
  }
}
