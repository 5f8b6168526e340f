/*
 * Builds the open-tickets-enabled Preference<Boolean> for Dagger. get() resolves the shared
 * preferences, feature flags, account status settings and analytics from their providers. It hands
 * them to RealOpenTicketsSettingsModule.provideOpenTicketsEnabled and checks the result for null
 * before returning it. The static create and provideOpenTicketsEnabled methods let the same
 * construction and call happen without an existing instance.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.analytics.Analytics;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealOpenTicketsSettingsModule_ProvideOpenTicketsEnabledFactory
    implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealOpenTicketsSettingsModule_ProvideOpenTicketsEnabledFactory(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featuresProvider = featuresProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Nothing is cached here: every call resolves all four providers again and reruns the module
    // method. Any sharing of the resulting Preference has to come from scoping outside this class.
    return provideOpenTicketsEnabled(
        preferencesProvider.get(),
        featuresProvider.get(),
        accountStatusSettingsProvider.get(),
        analyticsProvider.get());
  }

  public static RealOpenTicketsSettingsModule_ProvideOpenTicketsEnabledFactory create(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider) {
    return new RealOpenTicketsSettingsModule_ProvideOpenTicketsEnabledFactory(preferencesProvider, featuresProvider, accountStatusSettingsProvider, analyticsProvider);
  }

  public static Preference<Boolean> provideOpenTicketsEnabled(
      RxSharedPreferences preferences,
      Features features,
      AccountStatusSettings accountStatusSettings,
      Analytics analytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing preference therefore fails at injection time instead of later inside a caller.
    return Preconditions.checkNotNullFromProvides(RealOpenTicketsSettingsModule.provideOpenTicketsEnabled(preferences, features, accountStatusSettings, analytics));
  }
}
