/*
 * Builds the local-payments QueueCache from a SQLite queue factory and a thread enforcer, taking
 * each from its provider on every get(). get() itself creates a new cache each time. The
 * ScopeMetadata annotation only records the SingleIn scope for whatever holds this factory, and
 * that holder is where a single instance per scope has to be kept. A null from the module fails
 * with NullPointerException in checkNotNullFromProvides.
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

@ScopeMetadata("com.squareup.dagger.SingleIn")
public final class LocalPaymentsQueueModule_ProvideLocalPaymentsQueueCacheFactory
    implements Factory<QueueCache<RetrofitQueue>> {
  private final Provider<SqliteRetrofitQueueFactory> localPaymentsQueueFactoryProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public LocalPaymentsQueueModule_ProvideLocalPaymentsQueueCacheFactory(
      Provider<SqliteRetrofitQueueFactory> localPaymentsQueueFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.localPaymentsQueueFactoryProvider = localPaymentsQueueFactoryProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public QueueCache<RetrofitQueue> get() {
    // Each call here reaches the module's new QueueCache, so calling it directly bypasses scoping.
    return provideLocalPaymentsQueueCache(
        localPaymentsQueueFactoryProvider.get(), threadEnforcerProvider.get());
  }

  public static LocalPaymentsQueueModule_ProvideLocalPaymentsQueueCacheFactory create(
      Provider<SqliteRetrofitQueueFactory> localPaymentsQueueFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new LocalPaymentsQueueModule_ProvideLocalPaymentsQueueCacheFactory(
        localPaymentsQueueFactoryProvider, threadEnforcerProvider);
  }

  public static QueueCache<RetrofitQueue> provideLocalPaymentsQueueCache(
      SqliteRetrofitQueueFactory localPaymentsQueueFactory,
      ThreadEnforcer threadEnforcer) {
    return Preconditions.checkNotNullFromProvides(
        LocalPaymentsQueueModule.provideLocalPaymentsQueueCache(
            localPaymentsQueueFactory, threadEnforcer));
  }
}
