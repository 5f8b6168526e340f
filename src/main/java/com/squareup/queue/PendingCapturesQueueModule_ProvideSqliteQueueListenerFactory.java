/*
 * Provides a QueueConformer.TapeQueueListener for RetrofitTask from a QueueServiceStarter and a
 * ThreadEnforcer by delegating to PendingCapturesQueueModule.provideSqliteQueueListener. Its
 * inputs and output match the pending-captures listener factory exactly. The two differ only in
 * which module method builds the listener, and neither factory is scoped.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvideSqliteQueueListenerFactory
    implements Factory<QueueConformer.TapeQueueListener<RetrofitTask>> {
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public PendingCapturesQueueModule_ProvideSqliteQueueListenerFactory(
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public QueueConformer.TapeQueueListener<RetrofitTask> get() {
    // A fresh pair of dependencies is fetched on every get, and nothing is cached between calls.
    return provideSqliteQueueListener(
        queueServiceStarterProvider.get(), threadEnforcerProvider.get());
  }

  public static PendingCapturesQueueModule_ProvideSqliteQueueListenerFactory create(
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new PendingCapturesQueueModule_ProvideSqliteQueueListenerFactory(
        queueServiceStarterProvider, threadEnforcerProvider);
  }

  /** Proxies {@link PendingCapturesQueueModule#provideSqliteQueueListener}. */
  public static QueueConformer.TapeQueueListener<RetrofitTask> provideSqliteQueueListener(
      QueueServiceStarter queueServiceStarter, ThreadEnforcer threadEnforcer) {
    // The module's result passes through a null check that throws a NullPointerException instead
    // of handing null to the consumer.
    return Preconditions.checkNotNullFromProvides(
        PendingCapturesQueueModule.provideSqliteQueueListener(
            queueServiceStarter, threadEnforcer));
  }
}
