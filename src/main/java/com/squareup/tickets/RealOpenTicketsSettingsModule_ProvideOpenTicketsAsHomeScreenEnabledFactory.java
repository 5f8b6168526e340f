/*
 * Dagger factory for the open-tickets-as-home-screen preference: it holds providers for the four
 * inputs the module method needs and resolves them only when get runs. The module method picks the
 * preference default from the feature flag and subscription and may log an analytics action, so
 * that work happens on each get.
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

public final class RealOpenTicketsSettingsModule_ProvideOpenTicketsAsHomeScreenEnabledFactory
    implements Factory<Preference<Boolean>> {
  /**
   * Held as providers, not values, so each dependency is resolved only when get runs.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealOpenTicketsSettingsModule_ProvideOpenTicketsAsHomeScreenEnabledFactory(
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
    // Every get resolves all four dependencies and reruns the module method, which also repeats
    // its analytics logging for a qualifying account; nothing is cached here.
    return provideOpenTicketsAsHomeScreenEnabled(preferencesProvider.get(),
        featuresProvider.get(),
        accountStatusSettingsProvider.get(),
        analyticsProvider.get());
  }

  public static RealOpenTicketsSettingsModule_ProvideOpenTicketsAsHomeScreenEnabledFactory
      create(
          Provider<RxSharedPreferences> preferencesProvider,
          Provider<Features> featuresProvider,
          Provider<AccountStatusSettings> accountStatusSettingsProvider,
          Provider<Analytics> analyticsProvider) {
    // Only stores the four providers; no dependency is resolved and nothing is logged until get
    // runs.
    return new RealOpenTicketsSettingsModule_ProvideOpenTicketsAsHomeScreenEnabledFactory(
        preferencesProvider,
        featuresProvider,
        accountStatusSettingsProvider,
        analyticsProvider);
  }

  public static Preference<Boolean> provideOpenTicketsAsHomeScreenEnabled(
      RxSharedPreferences preferences,
      Features features,
      AccountStatusSettings accountStatusSettings,
      Analytics analytics) {
    // Static path usable without a factory instance; the null check makes a null preference fail
    // here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(
        RealOpenTicketsSettingsModule.provideOpenTicketsAsHomeScreenEnabled(preferences,
            features,
            accountStatusSettings,
            analytics));
  }
}
