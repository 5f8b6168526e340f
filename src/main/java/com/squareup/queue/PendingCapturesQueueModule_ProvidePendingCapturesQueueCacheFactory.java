/*
 * Supplies the dependency graph with a QueueCache of RetrofitQueue. It takes a
 * RedundantRetrofitQueueFactory and a ThreadEnforcer from their providers and passes both to
 * PendingCapturesQueueModule.providePendingCapturesQueueCache. The static create method builds the
 * factory from providers, and get resolves them on each call. The static proxy method does the
 * actual work, so callers that already hold plain instances can skip the providers.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.RedundantRetrofitQueueFactory;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The scope marker records that this binding belongs in a single-instance scope, but get itself
 * keeps nothing between calls and calls the module method every time.
 */
@ScopeMetadata("com.squareup.dagger.SingleIn")
public final class PendingCapturesQueueModule_ProvidePendingCapturesQueueCacheFactory
    implements Factory<QueueCache<RetrofitQueue>> {
  private final Provider<RedundantRetrofitQueueFactory> pendingCapturesQueueFactoryProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public PendingCapturesQueueModule_ProvidePendingCapturesQueueCacheFactory(
      Provider<RedundantRetrofitQueueFactory> pendingCapturesQueueFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.pendingCapturesQueueFactoryProvider = pendingCapturesQueueFactoryProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public QueueCache<RetrofitQueue> get() {
    // Both providers are queried again on every get, in argument order: the queue factory first,
    // then the thread enforcer.
    return providePendingCapturesQueueCache(
        pendingCapturesQueueFactoryProvider.get(), threadEnforcerProvider.get());
  }

  public static PendingCapturesQueueModule_ProvidePendingCapturesQueueCacheFactory create(
      Provider<RedundantRetrofitQueueFactory> pendingCapturesQueueFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new PendingCapturesQueueModule_ProvidePendingCapturesQueueCacheFactory(
        pendingCapturesQueueFactoryProvider, threadEnforcerProvider);
  }

  /** Proxies {@link PendingCapturesQueueModule#providePendingCapturesQueueCache}. */
  public static QueueCache<RetrofitQueue> providePendingCapturesQueueCache(
      RedundantRetrofitQueueFactory pendingCapturesQueueFactory, ThreadEnforcer threadEnforcer) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null cache fails here instead of reaching a consumer.
    return Preconditions.checkNotNullFromProvides(
        PendingCapturesQueueModule.providePendingCapturesQueueCache(
            pendingCapturesQueueFactory, threadEnforcer));
  }
}
