/*
 * Builds a QueueConformer.TapeQueueListener for RetrofitTask by fetching a QueueServiceStarter and
 * a ThreadEnforcer from their providers and handing both to
 * PendingCapturesQueueModule.providePendingCapturesQueueListener. Unlike the pending-captures
 * cache factory, this class carries no scope marker, so nothing here ties the listener to a single
 * instance.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvidePendingCapturesQueueListenerFactory
    implements Factory<QueueConformer.TapeQueueListener<RetrofitTask>> {
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public PendingCapturesQueueModule_ProvidePendingCapturesQueueListenerFactory(
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public QueueConformer.TapeQueueListener<RetrofitTask> get() {
    // Each get resolves both providers again and calls the module, so two calls can yield two
    // listeners unless the module itself returns a shared one.
    return providePendingCapturesQueueListener(
        queueServiceStarterProvider.get(), threadEnforcerProvider.get());
  }

  public static PendingCapturesQueueModule_ProvidePendingCapturesQueueListenerFactory create(
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new PendingCapturesQueueModule_ProvidePendingCapturesQueueListenerFactory(
        queueServiceStarterProvider, threadEnforcerProvider);
  }

  /**
   * Proxies {@link PendingCapturesQueueModule#providePendingCapturesQueueListener}.
   */
  public static QueueConformer.TapeQueueListener<RetrofitTask> providePendingCapturesQueueListener(
      QueueServiceStarter queueServiceStarter, ThreadEnforcer threadEnforcer) {
    // A null from the module method is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(
        PendingCapturesQueueModule.providePendingCapturesQueueListener(
            queueServiceStarter, threadEnforcer));
  }
}
