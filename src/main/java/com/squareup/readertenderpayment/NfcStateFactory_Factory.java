/*
 * Dagger factory that builds NfcStateFactory from an AccountStatusSettings provider, resolving the
 * settings on each get().
 */
package com.squareup.readertenderpayment;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcStateFactory_Factory implements Factory<NfcStateFactory> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public NfcStateFactory_Factory(Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NfcStateFactory get() {
    return newInstance(settingsProvider.get());
  }

  public static NfcStateFactory_Factory create(
      Provider<AccountStatusSettings> settingsProvider) {
    return new NfcStateFactory_Factory(settingsProvider);
  }

  /**
   * Lets callers that already hold resolved settings build the object directly, bypassing the
   * provider.
   */
  public static NfcStateFactory newInstance(AccountStatusSettings settings) {
    return new NfcStateFactory(settings);
  }
}
