/*
 * Dagger factory that builds PredefinedTicketsEnabledSetting. The constructor and create() just
 * store five providers. get() resolves the features, open tickets setting, preference and backend
 * determiner, and hands everything to newInstance(), which calls the setting's constructor. It
 * forwards the account-status provider unresolved, so the setting reads the status only when it
 * computes its server value.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredefinedTicketsEnabledSetting_Factory
    implements Factory<PredefinedTicketsEnabledSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusResponse> accountStatusProvider;

  /**
   * The open tickets setting is resolved once per get() and kept by the new setting, which
   * consults it each time it decides whether the local value is allowed.
   */
  private final Provider<OpenTicketEnabledSetting> openTicketEnabledSettingProvider;

  private final Provider<Preference<Boolean>> predefinedTicketsEnabledProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public PredefinedTicketsEnabledSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<OpenTicketEnabledSetting> openTicketEnabledSettingProvider,
      Provider<Preference<Boolean>> predefinedTicketsEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.openTicketEnabledSettingProvider = openTicketEnabledSettingProvider;
    this.predefinedTicketsEnabledProvider = predefinedTicketsEnabledProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public PredefinedTicketsEnabledSetting get() {
    // Every call returns a new setting, so sharing one instance depends on the component's
    // scoping.
    return newInstance(featuresProvider.get(), accountStatusProvider,
        openTicketEnabledSettingProvider.get(), predefinedTicketsEnabledProvider.get(),
        settingsBackendDeterminerProvider.get());
  }

  public static PredefinedTicketsEnabledSetting_Factory create(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<OpenTicketEnabledSetting> openTicketEnabledSettingProvider,
      Provider<Preference<Boolean>> predefinedTicketsEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new PredefinedTicketsEnabledSetting_Factory(featuresProvider, accountStatusProvider,
        openTicketEnabledSettingProvider, predefinedTicketsEnabledProvider,
        settingsBackendDeterminerProvider);
  }

  /**
   * Unlike the home-screen factory, this method takes the open tickets setting with its own type,
   * so no cast is involved.
   */
  public static PredefinedTicketsEnabledSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      OpenTicketEnabledSetting openTicketEnabledSetting,
      Preference<Boolean> predefinedTicketsEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new PredefinedTicketsEnabledSetting(features, accountStatusProvider,
        openTicketEnabledSetting, predefinedTicketsEnabled, settingsBackendDeterminer);
  }
}
