/*
 * Dagger factory for the after-checkout customer management setting. It combines feature flags,
 * account status, account status settings, a stored boolean preference and the settings backend
 * determiner. get() resolves four of its five providers immediately but passes the account status
 * provider through unresolved. The setting therefore receives a Provider and can read account
 * status itself whenever it needs it. newInstance mirrors that split in its signature, taking a
 * Provider for account status and plain values for the rest.
 */
package com.squareup.crm.settings.customermanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerManagementAfterCheckoutSetting_Factory implements Factory<CustomerManagementAfterCheckoutSetting> {
  private final Provider<Features> featuresProvider;

  /**
   * This provider goes into the setting as it is, and this factory never calls get() on it.
   */
  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * get() resolves this to the Preference object, not its current Boolean. The setting therefore
   * holds the preference itself and can read or write it later.
   */
  private final Provider<Preference<Boolean>> settingEnabledProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public CustomerManagementAfterCheckoutSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> settingEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.settingEnabledProvider = settingEnabledProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public CustomerManagementAfterCheckoutSetting get() {
    // Argument order must match the setting's constructor: features, account status provider,
    // account status settings, preference, then backend determiner.
    return newInstance(featuresProvider.get(), accountStatusProvider, accountStatusSettingsProvider.get(), settingEnabledProvider.get(), settingsBackendDeterminerProvider.get());
  }

  public static CustomerManagementAfterCheckoutSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> settingEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new CustomerManagementAfterCheckoutSetting_Factory(featuresProvider, accountStatusProvider, accountStatusSettingsProvider, settingEnabledProvider, settingsBackendDeterminerProvider);
  }

  public static CustomerManagementAfterCheckoutSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      AccountStatusSettings accountStatusSettings, Preference<Boolean> settingEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new CustomerManagementAfterCheckoutSetting(features, accountStatusProvider, accountStatusSettings, settingEnabled, settingsBackendDeterminer);
  }
}
