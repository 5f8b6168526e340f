/*
 * Builds TaxScopeRunner instances for dependency injection from providers of its seven
 * dependencies. create wraps the providers, get resolves them and hands them to newInstance, which
 * calls the constructor directly.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.util.Locale;

import javax.inject.Provider;

public final class TaxScopeRunner_Factory implements Factory<TaxScopeRunner> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider;

  private final Provider<TaxState> taxStateProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Flow> flowProvider;

  public TaxScopeRunner_Factory(
      Provider<Cogs> cogsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<TaxState> taxStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<Locale> localeProvider,
      Provider<Flow> flowProvider) {
    this.cogsProvider = cogsProvider;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
    this.taxStateProvider = taxStateProvider;
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.localeProvider = localeProvider;
    this.flowProvider = flowProvider;
  }

  /**
   * All providers except the Locale provider are resolved here. The Locale provider itself is
   * passed on, so the runner gets the Locale only when it builds a percentage scrubber, and each
   * scrubber sees the Locale current at that time. Each call returns a new runner.
   */
  @Override public TaxScopeRunner get() {
    return newInstance(
        cogsProvider.get(),
        appliedLocationCountFetcherProvider.get(),
        taxStateProvider.get(),
        settingsProvider.get(),
        resProvider.get(),
        localeProvider,
        flowProvider.get());
  }

  /**
   * The caller must pass a Locale provider rather than a Locale, since the runner defers that
   * lookup.
   */
  public static TaxScopeRunner_Factory create(
      Provider<Cogs> cogsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<TaxState> taxStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<Locale> localeProvider,
      Provider<Flow> flowProvider) {
    return new TaxScopeRunner_Factory(
        cogsProvider,
        appliedLocationCountFetcherProvider,
        taxStateProvider,
        settingsProvider,
        resProvider,
        localeProvider,
        flowProvider);
  }

  /**
   * The Locale parameter stays a Provider here too, matching the runner's constructor.
   */
  public static TaxScopeRunner newInstance(
      Cogs cogs,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher,
      TaxState taxState,
      AccountStatusSettings settings,
      Res res,
      Provider<Locale> localeProvider,
      Flow flow) {
    return new TaxScopeRunner(
        cogs, appliedLocationCountFetcher, taxState, settings, res, localeProvider, flow);
  }
}
