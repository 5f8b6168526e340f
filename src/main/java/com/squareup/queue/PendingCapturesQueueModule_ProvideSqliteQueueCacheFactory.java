/*
 * Supplies a QueueCache<RetrofitQueue> built from a SqliteRetrofitQueueFactory and a
 * ThreadEnforcer by delegating to PendingCapturesQueueModule.provideSqliteQueueCache. It mirrors
 * the pending-captures cache factory, with the SQLite queue factory in place of the redundant one.
 * Its output has the type that the SQLite pending-captures queue factory takes as its cache input.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This marks the binding for a single-instance scope, yet get still calls the module each time, so
 * keeping one cache depends on how the graph wraps this factory.
 */
@ScopeMetadata("com.squareup.dagger.SingleIn")
public final class PendingCapturesQueueModule_ProvideSqliteQueueCacheFactory
    implements Factory<QueueCache<RetrofitQueue>> {
  private final Provider<SqliteRetrofitQueueFactory> sqliteQueueFactoryProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public PendingCapturesQueueModule_ProvideSqliteQueueCacheFactory(
      Provider<SqliteRetrofitQueueFactory> sqliteQueueFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.sqliteQueueFactoryProvider = sqliteQueueFactoryProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public QueueCache<RetrofitQueue> get() {
    // Both inputs are resolved on demand, queue factory first, and handed over unchanged.
    return provideSqliteQueueCache(
        sqliteQueueFactoryProvider.get(), threadEnforcerProvider.get());
  }

  public static PendingCapturesQueueModule_ProvideSqliteQueueCacheFactory create(
      Provider<SqliteRetrofitQueueFactory> sqliteQueueFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new PendingCapturesQueueModule_ProvideSqliteQueueCacheFactory(
        sqliteQueueFactoryProvider, threadEnforcerProvider);
  }

  /** Proxies {@link PendingCapturesQueueModule#provideSqliteQueueCache}. */
  public static QueueCache<RetrofitQueue> provideSqliteQueueCache(
      SqliteRetrofitQueueFactory sqliteQueueFactory, ThreadEnforcer threadEnforcer) {
    // checkNotNullFromProvides fails fast with a NullPointerException when the module yields no
    // cache.
    return Preconditions.checkNotNullFromProvides(
        PendingCapturesQueueModule.provideSqliteQueueCache(sqliteQueueFactory, threadEnforcer));
  }
}
