/*
 * Supplies a RedundantStoredPaymentsQueue on request. Each get reads the user id and the queue
 * factory from their providers and passes them to the module's static method. It then rejects a
 * null result. The static create and provide methods let callers build the factory, or obtain a
 * queue, without creating an instance by hand.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.RedundantStoredPaymentsQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoredPaymentsLoggedInQueueModule_ProvideRedundantStoredPaymentsQueueFactory
    implements Factory<RedundantStoredPaymentsQueue> {
  private final Provider<String> userIdProvider;

  private final Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider;

  public StoredPaymentsLoggedInQueueModule_ProvideRedundantStoredPaymentsQueueFactory(
      Provider<String> userIdProvider,
      Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider) {
    this.userIdProvider = userIdProvider;
    this.storedPaymentsQueueFactoryProvider = storedPaymentsQueueFactoryProvider;
  }

  @Override
  public RedundantStoredPaymentsQueue get() {
    // Both providers are read on every call, so the queue returned depends on the user id current
    // at that moment.
    return provideRedundantStoredPaymentsQueue(userIdProvider.get(), storedPaymentsQueueFactoryProvider.get());
  }

  public static StoredPaymentsLoggedInQueueModule_ProvideRedundantStoredPaymentsQueueFactory create(
      Provider<String> userIdProvider,
      Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider) {
    return new StoredPaymentsLoggedInQueueModule_ProvideRedundantStoredPaymentsQueueFactory(userIdProvider, storedPaymentsQueueFactoryProvider);
  }

  public static RedundantStoredPaymentsQueue provideRedundantStoredPaymentsQueue(String userId,
      StoredPaymentsQueueFactory factory) {
    // Throws NullPointerException when the module's method returns null, so callers never receive
    // a null queue.
    return Preconditions.checkNotNullFromProvides(StoredPaymentsLoggedInQueueModule.provideRedundantStoredPaymentsQueue(userId, factory));
  }
}
