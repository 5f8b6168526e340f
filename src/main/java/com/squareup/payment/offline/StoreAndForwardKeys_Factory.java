/*
 * Dagger factory that assembles StoreAndForwardKeys from the queue public key manager and the
 * merchant key manager. get() resolves both providers on each call and builds a new object through
 * newInstance.
 */
package com.squareup.payment.offline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAndForwardKeys_Factory implements Factory<StoreAndForwardKeys> {
  private final Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider;

  private final Provider<MerchantKeyManager> merchantKeyManagerProvider;

  public StoreAndForwardKeys_Factory(
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider,
      Provider<MerchantKeyManager> merchantKeyManagerProvider) {
    this.queueBertPublicKeyManagerProvider = queueBertPublicKeyManagerProvider;
    this.merchantKeyManagerProvider = merchantKeyManagerProvider;
  }

  @Override
  public StoreAndForwardKeys get() {
    return newInstance(queueBertPublicKeyManagerProvider.get(), merchantKeyManagerProvider.get());
  }

  public static StoreAndForwardKeys_Factory create(
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider,
      Provider<MerchantKeyManager> merchantKeyManagerProvider) {
    return new StoreAndForwardKeys_Factory(
        queueBertPublicKeyManagerProvider, merchantKeyManagerProvider);
  }

  /** Proxies {@link StoreAndForwardKeys#StoreAndForwardKeys} */
  public static StoreAndForwardKeys newInstance(
      QueueBertPublicKeyManager queueBertPublicKeyManager, Object merchantKeyManager) {
    // The merchant key manager arrives typed as Object and is cast here. Passing anything other
    // than a MerchantKeyManager throws ClassCastException, while get() always passes the
    // provider's value.
    return new StoreAndForwardKeys(
        queueBertPublicKeyManager, (MerchantKeyManager) merchantKeyManager);
  }
}
