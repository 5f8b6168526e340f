/*
 * Builds EditCategoryScreen.Presenter instances for Dagger from ten providers. The constructor or
 * create stores the providers. Each get call resolves nine of them at that moment and passes the
 * Cogs provider itself, unresolved, to newInstance, which calls the Presenter constructor. Apart
 * from the stored providers nothing is kept between calls, and every get makes a new Presenter
 * through new.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EditCategoryScreen_Presenter_Factory implements Factory<EditCategoryScreen.Presenter> {
  /**
   * Unlike the other dependencies, this provider is never resolved here; the Presenter receives
   * the provider itself rather than a Cogs value.
   */
  private final Provider<Cogs> cogsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LibraryDeleter> libraryDeleterProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<EditCategoryState> stateProvider;

  private final Provider<EditCategoryScopeRunner> scopeRunnerProvider;

  public EditCategoryScreen_Presenter_Factory(Provider<Cogs> cogsProvider,
      Provider<Res> resProvider, Provider<Analytics> analyticsProvider,
      Provider<LibraryDeleter> libraryDeleterProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Flow> flowProvider, Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<EditCategoryState> stateProvider, Provider<EditCategoryScopeRunner> scopeRunnerProvider) {
    this.cogsProvider = cogsProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.libraryDeleterProvider = libraryDeleterProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
    this.flowProvider = flowProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.stateProvider = stateProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
  }

  @Override 
  public EditCategoryScreen.Presenter get() {  
    // The argument order must match newInstance's parameter order. Every argument except the first
    // is resolved before the constructor runs, so a provider that throws makes get fail before any
    // Presenter exists.
    return newInstance(cogsProvider, resProvider.get(), analyticsProvider.get(), libraryDeleterProvider.get(), accountStatusSettingsProvider.get(), appliedLocationCountFetcherProvider.get(), flowProvider.get(), tileAppearanceSettingsProvider.get(), stateProvider.get(), scopeRunnerProvider.get());
  }

  /**
   * Does the same as the constructor, so callers can obtain a factory through a static method with
   * the same ten providers.
   */
  public static EditCategoryScreen_Presenter_Factory create(Provider<Cogs> cogsProvider,
      Provider<Res> resProvider, Provider<Analytics> analyticsProvider,
      Provider<LibraryDeleter> libraryDeleterProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Flow> flowProvider, Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<EditCategoryState> stateProvider, Provider<EditCategoryScopeRunner> scopeRunnerProvider) {
    return new EditCategoryScreen_Presenter_Factory(cogsProvider, resProvider, analyticsProvider, libraryDeleterProvider, accountStatusSettingsProvider, appliedLocationCountFetcherProvider, flowProvider, tileAppearanceSettingsProvider, stateProvider, scopeRunnerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a Presenter without a factory; it
   * only forwards its arguments, in order, to the Presenter constructor.
   */
  public static EditCategoryScreen.Presenter newInstance(Provider<Cogs> cogsProvider, Res res,
      Analytics analytics, LibraryDeleter libraryDeleter,
      AccountStatusSettings accountStatusSettings,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher, Flow flow,
      TileAppearanceSettings tileAppearanceSettings, EditCategoryState state, EditCategoryScopeRunner scopeRunner) {
    return new EditCategoryScreen.Presenter(cogsProvider, res, analytics, libraryDeleter, accountStatusSettings, appliedLocationCountFetcher, flow, tileAppearanceSettings, state, scopeRunner);
  }
}
