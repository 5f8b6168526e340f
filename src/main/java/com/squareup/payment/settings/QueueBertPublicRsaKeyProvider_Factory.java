/*
 * Builds QueueBertPublicRsaKeyProvider objects for Dagger from two injected dependencies. The
 * factory holds a provider for each one, and each get() pulls one value from each provider and
 * hands them to newInstance, which calls the constructor. create() wraps existing providers in a
 * new factory, while newInstance lets a caller build a key provider from values it already has.
 */
package com.squareup.payment.settings;

import com.squareup.payment.offline.QueueBertPublicKeyManager;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueBertPublicRsaKeyProvider_Factory implements Factory<QueueBertPublicRsaKeyProvider> {
  private final Provider<AccountStatusSettings> accountStatusProvider;

  private final Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider;

  public QueueBertPublicRsaKeyProvider_Factory(
      Provider<AccountStatusSettings> accountStatusProvider,
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider) {
    this.accountStatusProvider = accountStatusProvider;
    this.queueBertPublicKeyManagerProvider = queueBertPublicKeyManagerProvider;
  }

  /**
   * Both providers are queried on every call, so each get() constructs a new key provider and this
   * factory caches nothing; any reuse depends on the providers.
   */
  @Override public QueueBertPublicRsaKeyProvider get() {
    return newInstance(accountStatusProvider.get(), queueBertPublicKeyManagerProvider.get());
  }

  public static QueueBertPublicRsaKeyProvider_Factory create(
      Provider<AccountStatusSettings> accountStatusProvider,
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider) {
    return new QueueBertPublicRsaKeyProvider_Factory(accountStatusProvider, queueBertPublicKeyManagerProvider);
  }

  /**
   * The first parameter is named accountStatusProvider but holds a settings value, not a Provider.
   */
  public static QueueBertPublicRsaKeyProvider newInstance(AccountStatusSettings accountStatusProvider,
      QueueBertPublicKeyManager queueBertPublicKeyManager) {
    return new QueueBertPublicRsaKeyProvider(accountStatusProvider, queueBertPublicKeyManager);
  }
}
