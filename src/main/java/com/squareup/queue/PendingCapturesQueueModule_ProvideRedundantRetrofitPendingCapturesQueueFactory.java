/*
 * Wraps a pending-captures RetrofitQueue into a RedundantRetrofitQueue by taking the queue from
 * its single provider and passing it to
 * PendingCapturesQueueModule.provideRedundantRetrofitPendingCapturesQueue. That queue is its only
 * input, so the kind of queue it receives depends on which RetrofitQueue binding the graph
 * connects to the provider.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.RedundantRetrofitQueue;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvideRedundantRetrofitPendingCapturesQueueFactory
    implements Factory<RedundantRetrofitQueue> {
  private final Provider<RetrofitQueue> pendingCapturesQueueProvider;

  public PendingCapturesQueueModule_ProvideRedundantRetrofitPendingCapturesQueueFactory(
      Provider<RetrofitQueue> pendingCapturesQueueProvider) {
    this.pendingCapturesQueueProvider = pendingCapturesQueueProvider;
  }

  @Override
  public RedundantRetrofitQueue get() {
    // The queue provider is asked on every get, so the result wraps whatever instance that
    // provider hands out at that moment.
    return provideRedundantRetrofitPendingCapturesQueue(pendingCapturesQueueProvider.get());
  }

  public static PendingCapturesQueueModule_ProvideRedundantRetrofitPendingCapturesQueueFactory create(
      Provider<RetrofitQueue> pendingCapturesQueueProvider) {
    return new PendingCapturesQueueModule_ProvideRedundantRetrofitPendingCapturesQueueFactory(
        pendingCapturesQueueProvider);
  }

  /**
   * Proxies {@link PendingCapturesQueueModule#provideRedundantRetrofitPendingCapturesQueue}.
   */
  public static RedundantRetrofitQueue provideRedundantRetrofitPendingCapturesQueue(
      RetrofitQueue pendingCapturesQueue) {
    // If the module method returns null, a NullPointerException is raised here.
    return Preconditions.checkNotNullFromProvides(
        PendingCapturesQueueModule.provideRedundantRetrofitPendingCapturesQueue(
            pendingCapturesQueue));
  }
}
