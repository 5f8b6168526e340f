/*
 * Dagger factory for RealCatalogFeesPreloader, combining Cogs, a BadEventSink and
 * AccountStatusSettings. get() resolves the event sink and the settings immediately but forwards
 * the Cogs provider itself. That leaves the preloader to decide when, and how often, it obtains
 * Cogs.
 */
package com.squareup.catalogfees;

import com.squareup.badbus.BadEventSink;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCatalogFeesPreloader_Factory implements Factory<RealCatalogFeesPreloader> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public RealCatalogFeesPreloader_Factory(Provider<Cogs> cogsProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.cogsProvider = cogsProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override public RealCatalogFeesPreloader get() {
    // cogsProvider is passed unresolved to match newInstance's Provider<Cogs> parameter, so no
    // Cogs lookup happens while the preloader is being built.
    return newInstance(cogsProvider, eventSinkProvider.get(), accountStatusSettingsProvider.get());
  }

  public static RealCatalogFeesPreloader_Factory create(Provider<Cogs> cogsProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new RealCatalogFeesPreloader_Factory(cogsProvider, eventSinkProvider, accountStatusSettingsProvider);
  }

  /**
   * Unlike the other two arguments, Cogs must be supplied as a Provider, so a caller holding a
   * plain Cogs has to wrap it first.
   */
  public static RealCatalogFeesPreloader newInstance(Provider<Cogs> cogsProvider,
      BadEventSink eventSink, AccountStatusSettings accountStatusSettings) {
    return new RealCatalogFeesPreloader(cogsProvider, eventSink, accountStatusSettings);
  }
}
