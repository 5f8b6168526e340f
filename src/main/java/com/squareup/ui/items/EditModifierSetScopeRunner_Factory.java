/*
 * Dagger factory that builds EditModifierSetScopeRunner from four providers. get() asks each
 * provider for a value on every call and passes the values to newInstance in the order cogs, edit
 * state, settings and location-count fetcher. create() only wraps the given providers, and
 * newInstance() builds directly from values. The factory keeps no instance, so each get() call
 * produces a new runner.
 */
package com.squareup.ui.items;

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditModifierSetScopeRunner_Factory
    implements Factory<EditModifierSetScopeRunner> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<ModifierSetEditState> modifierSetEditStateProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<CatalogAppliedLocationCountFetcher>
      appliedLocationCountFetcherProvider;

  public EditModifierSetScopeRunner_Factory(
      Provider<Cogs> cogsProvider,
      Provider<ModifierSetEditState> modifierSetEditStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider) {
    this.cogsProvider = cogsProvider;
    this.modifierSetEditStateProvider = modifierSetEditStateProvider;
    this.settingsProvider = settingsProvider;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
  }

  @Override
  public EditModifierSetScopeRunner get() {
    return newInstance(
        cogsProvider.get(),
        modifierSetEditStateProvider.get(),
        settingsProvider.get(),
        appliedLocationCountFetcherProvider.get());
  }

  /**
   * Wraps the providers without calling them; no runner is built until get() is called.
   */
  public static EditModifierSetScopeRunner_Factory create(
      Provider<Cogs> cogsProvider,
      Provider<ModifierSetEditState> modifierSetEditStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider) {
    return new EditModifierSetScopeRunner_Factory(
        cogsProvider,
        modifierSetEditStateProvider,
        settingsProvider,
        appliedLocationCountFetcherProvider);
  }

  /**
   * The argument order here must match the runner's constructor parameters.
   */
  public static EditModifierSetScopeRunner newInstance(
      Cogs cogs,
      ModifierSetEditState modifierSetEditState,
      AccountStatusSettings settings,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher) {
    return new EditModifierSetScopeRunner(
        cogs, modifierSetEditState, settings, appliedLocationCountFetcher);
  }
}
