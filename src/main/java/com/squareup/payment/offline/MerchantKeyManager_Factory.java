/*
 * Dagger factory for MerchantKeyManager, which needs only the account status settings. get() asks
 * the settings provider for a value on each call and passes it to newInstance, so each call yields
 * a new manager. Any sharing of a single instance has to come from outside this class.
 */
package com.squareup.payment.offline;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantKeyManager_Factory implements Factory<MerchantKeyManager> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public MerchantKeyManager_Factory(Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MerchantKeyManager get() {
    return newInstance(settingsProvider.get());
  }

  public static MerchantKeyManager_Factory create(
      Provider<AccountStatusSettings> settingsProvider) {
    return new MerchantKeyManager_Factory(settingsProvider);
  }

  /** Proxies {@link MerchantKeyManager#MerchantKeyManager} */
  public static MerchantKeyManager newInstance(AccountStatusSettings settings) {
    return new MerchantKeyManager(settings);
  }
}
