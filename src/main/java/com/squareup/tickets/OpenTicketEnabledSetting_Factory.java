/*
 * Builds OpenTicketEnabledSetting instances for Dagger from five providers. The constructor only
 * stores the providers, and nothing is resolved until get(). get() resolves the features,
 * preference and backend determiner providers straight away. It passes the account-status and
 * saved-carts providers on unresolved, so the setting can read those values itself later. create()
 * and the constructor are two ways to build the same factory, and newInstance() is the one place
 * where the setting's constructor is called, both from get() and from direct callers.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTicketEnabledSetting_Factory
    implements Factory<OpenTicketEnabledSetting> {
  private final Provider<Features> featuresProvider;

  /**
   * This is kept as a Provider and passed on as one, so the factory does not fetch the account
   * status when it builds the setting.
   */
  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<Preference<Boolean>> openTicketsEnabledProvider;

  private final Provider<Boolean> openTicketsAsSavedCartsProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public OpenTicketEnabledSetting_Factory(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> openTicketsEnabledProvider,
      Provider<Boolean> openTicketsAsSavedCartsProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.openTicketsEnabledProvider = openTicketsEnabledProvider;
    this.openTicketsAsSavedCartsProvider = openTicketsAsSavedCartsProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public OpenTicketEnabledSetting get() {
    // Each call builds a new setting, so keeping a single instance depends on the scoping of the
    // component that holds this factory.
    return newInstance(featuresProvider.get(), accountStatusProvider,
        openTicketsEnabledProvider.get(), openTicketsAsSavedCartsProvider,
        settingsBackendDeterminerProvider.get());
  }

  public static OpenTicketEnabledSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> openTicketsEnabledProvider,
      Provider<Boolean> openTicketsAsSavedCartsProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new OpenTicketEnabledSetting_Factory(featuresProvider, accountStatusProvider,
        openTicketsEnabledProvider, openTicketsAsSavedCartsProvider,
        settingsBackendDeterminerProvider);
  }

  /**
   * Takes the values that are already resolved, plus the two providers that the setting reads on
   * its own.
   */
  public static OpenTicketEnabledSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      Preference<Boolean> openTicketsEnabled, Provider<Boolean> openTicketsAsSavedCarts,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new OpenTicketEnabledSetting(features, accountStatusProvider, openTicketsEnabled,
        openTicketsAsSavedCarts, settingsBackendDeterminer);
  }
}
