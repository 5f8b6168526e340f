/*
 * Supplies the stored-payments TapeQueueListener to Dagger by forwarding to
 * StoredPaymentsLoggedInQueueModule.provideStoredPaymentsQueueListener. get() pulls a
 * QueueServiceStarter and a ThreadEnforcer from their providers and passes them in, and the result
 * must be non-null.
 */
package com.squareup.queue;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.redundant.QueueConformer;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueListenerFactory implements Factory<QueueConformer.TapeQueueListener<StoredPayment>> {
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueListenerFactory(Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public QueueConformer.TapeQueueListener<StoredPayment> get() {
    // Both dependencies are fetched again on every get(), so no listener is held here. Any reuse
    // depends on how the providers themselves are scoped.
    return provideStoredPaymentsQueueListener(queueServiceStarterProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get() is called.
   */
  public static StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueListenerFactory create(Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueListenerFactory(queueServiceStarterProvider, threadEnforcerProvider);
  }

  public static QueueConformer.TapeQueueListener<StoredPayment> provideStoredPaymentsQueueListener(QueueServiceStarter queueServiceStarter, ThreadEnforcer threadEnforcer) {
    // checkNotNullFromProvides throws if the module method returns null, so a null listener can
    // never be injected.
    return Preconditions.checkNotNullFromProvides(StoredPaymentsLoggedInQueueModule.provideStoredPaymentsQueueListener(queueServiceStarter, threadEnforcer));
  }
}
