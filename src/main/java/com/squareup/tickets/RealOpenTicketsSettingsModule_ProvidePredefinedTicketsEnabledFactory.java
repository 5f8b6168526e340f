/*
 * Builds the predefined-tickets-enabled Preference<Boolean> for Dagger from the same four
 * dependencies as the open-tickets factory. get() resolves the shared preferences, feature flags,
 * account status settings and analytics, then passes them in that order to
 * RealOpenTicketsSettingsModule.providePredefinedTicketsEnabled. Only a non-null result is
 * returned.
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

public final class RealOpenTicketsSettingsModule_ProvidePredefinedTicketsEnabledFactory
    implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealOpenTicketsSettingsModule_ProvidePredefinedTicketsEnabledFactory(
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
    // Each call resolves every provider afresh and calls the module method again; nothing is
    // remembered between calls.
    return providePredefinedTicketsEnabled(
        preferencesProvider.get(),
        featuresProvider.get(),
        accountStatusSettingsProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Only stores the providers and asks none of them for a value until get() runs. Creating this
   * factory therefore does not depend on its dependencies being ready yet.
   */
  public static RealOpenTicketsSettingsModule_ProvidePredefinedTicketsEnabledFactory create(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider) {
    return new RealOpenTicketsSettingsModule_ProvidePredefinedTicketsEnabledFactory(preferencesProvider, featuresProvider, accountStatusSettingsProvider, analyticsProvider);
  }

  public static Preference<Boolean> providePredefinedTicketsEnabled(
      RxSharedPreferences preferences,
      Features features,
      AccountStatusSettings accountStatusSettings,
      Analytics analytics) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // injected into callers.
    return Preconditions.checkNotNullFromProvides(RealOpenTicketsSettingsModule.providePredefinedTicketsEnabled(preferences, features, accountStatusSettings, analytics));
  }
}
