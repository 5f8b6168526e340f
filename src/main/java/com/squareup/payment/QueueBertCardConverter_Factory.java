/*
 * Creates QueueBertCardConverter objects from a single provider of QueueBertPublicKeyManager.
 * get() resolves that provider on each call and passes the result through newInstance to the
 * constructor, while create() only wraps the provider.
 */
package com.squareup.payment;

import com.squareup.payment.offline.QueueBertPublicKeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueBertCardConverter_Factory implements Factory<QueueBertCardConverter> {
  private final Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider;

  public QueueBertCardConverter_Factory(
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider) {
    this.queueBertPublicKeyManagerProvider = queueBertPublicKeyManagerProvider;
  }

  @Override
  public QueueBertCardConverter get() {
    // Calls the provider afresh on each get(), so whether the key manager is shared depends on its
    // binding.
    return newInstance(queueBertPublicKeyManagerProvider.get());
  }

  public static QueueBertCardConverter_Factory create(
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider) {
    return new QueueBertCardConverter_Factory(queueBertPublicKeyManagerProvider);
  }

  public static QueueBertCardConverter newInstance(
      QueueBertPublicKeyManager queueBertPublicKeyManager) {
    return new QueueBertCardConverter(queueBertPublicKeyManager);
  }
}
