/*
 * Dagger factory for the save-card-after-transaction customer management setting. It gathers
 * feature flags, account status, account status settings, a boolean preference and the settings
 * backend determiner. On each get() it resolves the features, settings, preference and determiner
 * providers, then calls newInstance with those values. Account status is the exception: it is
 * forwarded as the provider itself, so the setting reads it at its own time rather than at
 * construction. create() only stores the providers and builds nothing until get() is called.
 */
package com.squareup.crm.settings.customermanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerManagementSaveCardPostTransactionSetting_Factory implements Factory<CustomerManagementSaveCardPostTransactionSetting> {
  private final Provider<Features> featuresProvider;

  /**
   * Kept as a Provider through to the setting's constructor and not resolved by this factory.
   */
  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * get() resolves this to a Preference handle, so the setting can query or update the stored
   * Boolean after construction.
   */
  private final Provider<Preference<Boolean>> settingEnabledProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public CustomerManagementSaveCardPostTransactionSetting_Factory(
      Provider<Features> featuresProvider,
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
  public CustomerManagementSaveCardPostTransactionSetting get() {
    // Order follows the setting's constructor: features, the unresolved account status provider,
    // account status settings, preference, then backend determiner.
    return newInstance(featuresProvider.get(), accountStatusProvider, accountStatusSettingsProvider.get(), settingEnabledProvider.get(), settingsBackendDeterminerProvider.get());
  }

  public static CustomerManagementSaveCardPostTransactionSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> settingEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new CustomerManagementSaveCardPostTransactionSetting_Factory(featuresProvider, accountStatusProvider, accountStatusSettingsProvider, settingEnabledProvider, settingsBackendDeterminerProvider);
  }

  public static CustomerManagementSaveCardPostTransactionSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      AccountStatusSettings accountStatusSettings, Preference<Boolean> settingEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new CustomerManagementSaveCardPostTransactionSetting(features, accountStatusProvider, accountStatusSettings, settingEnabled, settingsBackendDeterminer);
  }
}
