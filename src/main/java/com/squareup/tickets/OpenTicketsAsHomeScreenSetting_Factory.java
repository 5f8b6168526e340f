/*
 * Dagger factory that builds OpenTicketsAsHomeScreenSetting from five providers. get() resolves
 * the features, preference, predefined tickets setting and backend determiner at call time. It
 * forwards the account-status provider itself, so the setting reads the status only when it asks
 * for its server value. create() and the public constructor produce equivalent factories, and
 * newInstance() is the single place where the setting's constructor is called, both from get() and
 * by direct callers.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTicketsAsHomeScreenSetting_Factory
    implements Factory<OpenTicketsAsHomeScreenSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<Preference<Boolean>> openTicketAsHomeScreenEnabledProvider;

  /**
   * This is resolved in get(), so each new home-screen setting receives whatever instance this
   * provider supplies. If the provider hands out separate instances, each home-screen setting gets
   * its own predefined tickets setting.
   */
  private final Provider<PredefinedTicketsEnabledSetting> predefinedTicketsEnabledSettingProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public OpenTicketsAsHomeScreenSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> openTicketAsHomeScreenEnabledProvider,
      Provider<PredefinedTicketsEnabledSetting> predefinedTicketsEnabledSettingProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.openTicketAsHomeScreenEnabledProvider = openTicketAsHomeScreenEnabledProvider;
    this.predefinedTicketsEnabledSettingProvider = predefinedTicketsEnabledSettingProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public OpenTicketsAsHomeScreenSetting get() {
    // A new setting is built on every call, so reuse depends on the component's scoping.
    return newInstance(featuresProvider.get(), accountStatusProvider,
        openTicketAsHomeScreenEnabledProvider.get(),
        predefinedTicketsEnabledSettingProvider.get(), settingsBackendDeterminerProvider.get());
  }

  public static OpenTicketsAsHomeScreenSetting_Factory create(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> openTicketAsHomeScreenEnabledProvider,
      Provider<PredefinedTicketsEnabledSetting> predefinedTicketsEnabledSettingProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new OpenTicketsAsHomeScreenSetting_Factory(featuresProvider, accountStatusProvider,
        openTicketAsHomeScreenEnabledProvider, predefinedTicketsEnabledSettingProvider,
        settingsBackendDeterminerProvider);
  }

  /**
   * The predefined tickets setting arrives as Object and is cast, so passing any other type fails
   * with ClassCastException when this runs rather than at compile time.
   */
  public static OpenTicketsAsHomeScreenSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      Preference<Boolean> openTicketAsHomeScreenEnabled,
      Object predefinedTicketsEnabledSetting,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new OpenTicketsAsHomeScreenSetting(features, accountStatusProvider,
        openTicketAsHomeScreenEnabled, (PredefinedTicketsEnabledSetting) predefinedTicketsEnabledSetting,
        settingsBackendDeterminer);
  }
}
