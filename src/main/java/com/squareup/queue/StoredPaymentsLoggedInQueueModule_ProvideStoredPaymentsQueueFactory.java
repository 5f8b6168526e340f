/*
 * Supplies the user's StoredPaymentsQueue. Each get reads the user id and the queue factory from
 * their providers and calls the module method with them. That method looks up the queue by user
 * id, and a null result is rejected. The static create method builds this factory from the two
 * providers.
 */
package com.squareup.queue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueFactory
    implements Factory<StoredPaymentsQueue> {
  private final Provider<String> userIdProvider;

  private final Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider;

  public StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueFactory(
      Provider<String> userIdProvider,
      Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider) {
    this.userIdProvider = userIdProvider;
    this.storedPaymentsQueueFactoryProvider = storedPaymentsQueueFactoryProvider;
  }

  @Override
  public StoredPaymentsQueue get() {
    // Nothing is cached here, so each request asks the factory again with the current user id.
    return provideStoredPaymentsQueue(userIdProvider.get(), storedPaymentsQueueFactoryProvider.get());
  }

  public static StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueFactory create(
      Provider<String> userIdProvider,
      Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider) {
    return new StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueFactory(userIdProvider, storedPaymentsQueueFactoryProvider);
  }

  public static StoredPaymentsQueue provideStoredPaymentsQueue(String userId,
      StoredPaymentsQueueFactory factory) {
    // Throws NullPointerException if the queue factory returns null for this user id.
    return Preconditions.checkNotNullFromProvides(StoredPaymentsLoggedInQueueModule.provideStoredPaymentsQueue(userId, factory));
  }
}
