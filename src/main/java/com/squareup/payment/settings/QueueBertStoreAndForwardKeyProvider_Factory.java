/*
 * Dagger factory for QueueBertStoreAndForwardKeyProvider that needs only AccountStatusSettings.
 * Each get() takes the settings from the held provider and passes them to newInstance, which calls
 * the constructor directly.
 */
package com.squareup.payment.settings;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueBertStoreAndForwardKeyProvider_Factory implements Factory<QueueBertStoreAndForwardKeyProvider> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public QueueBertStoreAndForwardKeyProvider_Factory(
      Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  /**
   * A new instance is built on every call; no earlier result is kept.
   */
  @Override public QueueBertStoreAndForwardKeyProvider get() {
    return newInstance(settingsProvider.get());
  }

  public static QueueBertStoreAndForwardKeyProvider_Factory create(
      Provider<AccountStatusSettings> settingsProvider) {
    return new QueueBertStoreAndForwardKeyProvider_Factory(settingsProvider);
  }

  public static QueueBertStoreAndForwardKeyProvider newInstance(AccountStatusSettings settings) {
    return new QueueBertStoreAndForwardKeyProvider(settings);
  }
}
