/*
 * Dagger factory for the before-checkout customer management setting. It wires the setting to
 * feature flags, account status, account status settings, a stored boolean preference and the
 * settings backend determiner. Every provider except account status is resolved inside get(). The
 * account status provider itself is forwarded, so the setting decides when to read account status
 * and gets whatever value the provider yields at that moment. newInstance takes the same mix of
 * one Provider and four plain values, so direct callers must supply account status as a Provider
 * too.
 */
package com.squareup.crm.settings.customermanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerManagementBeforeCheckoutSetting_Factory implements Factory<CustomerManagementBeforeCheckoutSetting> {
  private final Provider<Features> featuresProvider;

  /**
   * Never resolved here; it is passed into the setting as a Provider.
   */
  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * The Preference object is handed over rather than its stored value, so later changes to the
   * preference stay visible to the setting.
   */
  private final Provider<Preference<Boolean>> settingEnabledProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public CustomerManagementBeforeCheckoutSetting_Factory(Provider<Features> featuresProvider,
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
  public CustomerManagementBeforeCheckoutSetting get() {
    // The account status argument is deliberately the provider, not accountStatusProvider.get().
    // Resolving it here would fix the setting to one account status value.
    return newInstance(featuresProvider.get(), accountStatusProvider, accountStatusSettingsProvider.get(), settingEnabledProvider.get(), settingsBackendDeterminerProvider.get());
  }

  public static CustomerManagementBeforeCheckoutSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> settingEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new CustomerManagementBeforeCheckoutSetting_Factory(featuresProvider, accountStatusProvider, accountStatusSettingsProvider, settingEnabledProvider, settingsBackendDeterminerProvider);
  }

  public static CustomerManagementBeforeCheckoutSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      AccountStatusSettings accountStatusSettings, Preference<Boolean> settingEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new CustomerManagementBeforeCheckoutSetting(features, accountStatusProvider, accountStatusSettings, settingEnabled, settingsBackendDeterminer);
  }
}
