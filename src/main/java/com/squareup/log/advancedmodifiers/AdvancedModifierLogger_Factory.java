/*
 * Supplies AdvancedModifierLogger instances for dependency injection through Dagger's Factory
 * interface. get() asks each of the three providers for a value on every call and builds a new
 * logger from them. create wraps the providers, and newInstance builds a logger directly from the
 * given objects without any providers.
 */
package com.squareup.log.advancedmodifiers;

import com.squareup.analytics.Analytics;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedModifierLogger_Factory implements Factory<AdvancedModifierLogger> {
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<Cogs> cogsProvider;
  private final Provider<Analytics> analyticsProvider;

  public AdvancedModifierLogger_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<Cogs> cogsProvider, Provider<Analytics> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.cogsProvider = cogsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public AdvancedModifierLogger get() {
    // Each call builds a new logger, so any sharing of settings, catalog or analytics depends only
    // on what the providers return.
    return newInstance(settingsProvider.get(), cogsProvider.get(), analyticsProvider.get());
  }

  public static AdvancedModifierLogger_Factory create(
      Provider<AccountStatusSettings> settingsProvider, Provider<Cogs> cogsProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdvancedModifierLogger_Factory(settingsProvider, cogsProvider, analyticsProvider);
  }

  public static AdvancedModifierLogger newInstance(AccountStatusSettings settings, Cogs cogs,
      Analytics analytics) {
    return new AdvancedModifierLogger(settings, cogs, analytics);
  }
}
