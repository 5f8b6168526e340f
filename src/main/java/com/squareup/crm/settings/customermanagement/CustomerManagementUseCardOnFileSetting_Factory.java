/*
 * Builds CustomerManagementUseCardOnFileSetting from features, account status, a Boolean
 * preference and a settings-backend determiner. create stores the four providers, and get fetches
 * three of them before calling newInstance. The account-status provider is passed through
 * unresolved, matching the constructor's Provider parameter, so the setting decides itself when to
 * read account status.
 */
package com.squareup.crm.settings.customermanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Caches nothing. Each get call builds a new setting object.
 */
public final class CustomerManagementUseCardOnFileSetting_Factory implements Factory<CustomerManagementUseCardOnFileSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusResponse> accountStatusProvider;

  /**
   * The Boolean preference passed to the setting as its settingEnabled argument.
   */
  private final Provider<Preference<Boolean>> settingEnabledProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public CustomerManagementUseCardOnFileSetting_Factory(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> settingEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.settingEnabledProvider = settingEnabledProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  /**
   * Fetches features, the preference and the backend determiner now. accountStatusProvider is
   * handed over as the provider itself, without calling get on it.
   */
  @Override
  public CustomerManagementUseCardOnFileSetting get() {
    return newInstance(
        featuresProvider.get(),
        accountStatusProvider,
        settingEnabledProvider.get(),
        settingsBackendDeterminerProvider.get());
  }

  /**
   * Wraps the four providers without calling any of them.
   */
  public static CustomerManagementUseCardOnFileSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> settingEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new CustomerManagementUseCardOnFileSetting_Factory(
        featuresProvider,
        accountStatusProvider,
        settingEnabledProvider,
        settingsBackendDeterminerProvider);
  }

  /** Proxies {@link CustomerManagementUseCardOnFileSetting#CustomerManagementUseCardOnFileSetting(Features, Provider, Preference, SettingsBackendDeterminer)}. */
  public static CustomerManagementUseCardOnFileSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider, Preference<Boolean> settingEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    // Argument order matches the constructor named in the Javadoc above: features, account-status
    // provider, preference, backend determiner.
    return new CustomerManagementUseCardOnFileSetting(features, accountStatusProvider, settingEnabled, settingsBackendDeterminer);
  }
}
