/*
 * Provides the boxed "signed-in queues empty" flag. It resolves the pending-captures queue
 * directly and passes the tasks queue on as a provider. This keeps the short-circuit in
 * QueueModule, so the tasks queue is resolved only when it is needed.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueModule_ProvideLoggedInQueuesEmptyFactory
    implements Factory<Boolean> {
  private final Provider<RetrofitQueue> pendingCapturesProvider;

  private final Provider<RetrofitQueue> tasksProvider;

  public QueueModule_ProvideLoggedInQueuesEmptyFactory(
      Provider<RetrofitQueue> pendingCapturesProvider, Provider<RetrofitQueue> tasksProvider) {
    this.pendingCapturesProvider = pendingCapturesProvider;
    this.tasksProvider = tasksProvider;
  }

  @Override
  public Boolean get() {
    // Only pending captures is resolved here; the tasks provider goes on unresolved so QueueModule
    // can skip it.
    return provideLoggedInQueuesEmpty(pendingCapturesProvider.get(), tasksProvider);
  }

  public static QueueModule_ProvideLoggedInQueuesEmptyFactory create(
      Provider<RetrofitQueue> pendingCapturesProvider, Provider<RetrofitQueue> tasksProvider) {
    return new QueueModule_ProvideLoggedInQueuesEmptyFactory(
        pendingCapturesProvider, tasksProvider);
  }

  public static boolean provideLoggedInQueuesEmpty(
      RetrofitQueue pendingCaptures, Provider<RetrofitQueue> tasksProvider) {
    // The primitive result is boxed when get returns it.
    return QueueModule.provideLoggedInQueuesEmpty(pendingCaptures, tasksProvider);
  }
}
