/*
 * Builds RealOrderTicketAutoNumberingSetting objects for dependency injection from three
 * providers: feature flags, account status settings and a stored Boolean preference. The static
 * create method wraps the providers in a factory, get pulls one value from each provider, and
 * newInstance passes them to the constructor. No state is cached between calls.
 */
package com.squareup.ticketprintsettings;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOrderTicketAutoNumberingSetting_Factory implements Factory<RealOrderTicketAutoNumberingSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Preference<Boolean>> localSettingEnabledProvider;

  public RealOrderTicketAutoNumberingSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> localSettingEnabledProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.localSettingEnabledProvider = localSettingEnabledProvider;
  }

  @Override
  public RealOrderTicketAutoNumberingSetting get() {
    return newInstance(featuresProvider.get(), accountStatusSettingsProvider.get(), localSettingEnabledProvider.get());
  }

  public static RealOrderTicketAutoNumberingSetting_Factory create(
      Provider<Features> featuresProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<Preference<Boolean>> localSettingEnabledProvider) {
    return new RealOrderTicketAutoNumberingSetting_Factory(featuresProvider, accountStatusSettingsProvider, localSettingEnabledProvider);
  }

  /**
   * Builds the object straight from ready values, for callers that already hold the three
   * dependencies and need no providers.
   */
  public static RealOrderTicketAutoNumberingSetting newInstance(Features features,
      AccountStatusSettings accountStatusSettings, Preference<Boolean> localSettingEnabled) {
    return new RealOrderTicketAutoNumberingSetting(features, accountStatusSettings, localSettingEnabled);
  }
}
