/*
 * Creates a QueueConformer.TapeQueueListener for local-payments tasks from a QueueServiceStarter
 * and the main-thread enforcer. The module method carries no scope, so each get() fetches both
 * dependencies again and returns a new listener. checkNotNullFromProvides rejects a null result
 * with NullPointerException. create and the static provide method let a component build this
 * factory or call the module path directly.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalPaymentsQueueModule_ProvideLocalPaymentsQueueListenerFactory
    implements Factory<QueueConformer.TapeQueueListener<RetrofitTask>> {
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public LocalPaymentsQueueModule_ProvideLocalPaymentsQueueListenerFactory(
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public QueueConformer.TapeQueueListener<RetrofitTask> get() {
    // The starter and enforcer are read in this order, then passed together to the listener's
    // constructor.
    return provideLocalPaymentsQueueListener(
        queueServiceStarterProvider.get(), threadEnforcerProvider.get());
  }

  public static LocalPaymentsQueueModule_ProvideLocalPaymentsQueueListenerFactory create(
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new LocalPaymentsQueueModule_ProvideLocalPaymentsQueueListenerFactory(
        queueServiceStarterProvider, threadEnforcerProvider);
  }

  public static QueueConformer.TapeQueueListener<RetrofitTask> provideLocalPaymentsQueueListener(
      QueueServiceStarter queueServiceStarter,
      ThreadEnforcer threadEnforcer) {
    return Preconditions.checkNotNullFromProvides(
        LocalPaymentsQueueModule.provideLocalPaymentsQueueListener(queueServiceStarter,
            threadEnforcer));
  }
}
