/*
 * Creates CashManagementEnabledSetting instances for dependency injection from six providers:
 * features, account status, account status settings, the enabled preference, the device and the
 * settings backend determiner. create stores the providers, get() resolves five of them, and
 * newInstance passes everything to the setting's constructor.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManagementEnabledSetting_Factory implements Factory<CashManagementEnabledSetting> {
  private final Provider<Features> featuresProvider;

  /**
   * Kept as a provider all the way into the setting, which calls get() on it at each account
   * status read.
   */
  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * Has to yield the CashManagementEnabled-qualified preference, since the other cash-management
   * settings inject the same Preference<Boolean> type.
   */
  private final Provider<Preference<Boolean>> cashManagementEnabledProvider;

  /**
   * Supplies the device whose screen size lets tablets store the setting locally.
   */
  private final Provider<Device> deviceProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public CashManagementEnabledSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> cashManagementEnabledProvider,
      Provider<Device> deviceProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.cashManagementEnabledProvider = cashManagementEnabledProvider;
    this.deviceProvider = deviceProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public CashManagementEnabledSetting get() {
    // Argument order matches the setting's constructor; the account status provider goes in
    // unresolved, while all the others are resolved now.
    return newInstance(featuresProvider.get(), accountStatusProvider, accountStatusSettingsProvider.get(), cashManagementEnabledProvider.get(), deviceProvider.get(), settingsBackendDeterminerProvider.get());
  }

  public static CashManagementEnabledSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> cashManagementEnabledProvider, Provider<Device> deviceProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new CashManagementEnabledSetting_Factory(featuresProvider, accountStatusProvider, accountStatusSettingsProvider, cashManagementEnabledProvider, deviceProvider, settingsBackendDeterminerProvider);
  }

  /**
   * Direct construction path; the account status argument stays a Provider, so reads stay current.
   */
  public static CashManagementEnabledSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      AccountStatusSettings accountStatusSettings, Preference<Boolean> cashManagementEnabled,
      Device device, SettingsBackendDeterminer settingsBackendDeterminer) {
    return new CashManagementEnabledSetting(features, accountStatusProvider, accountStatusSettings, cashManagementEnabled, device, settingsBackendDeterminer);
  }
}
