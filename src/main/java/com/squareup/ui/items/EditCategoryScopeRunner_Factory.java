/*
 * Dagger factory for EditCategoryScopeRunner. It holds one Provider per constructor dependency.
 * get() asks each provider for a value in constructor order and passes them all to newInstance,
 * which calls the @Inject constructor. The class keeps no instance of its own, so every get()
 * builds a new runner. create wraps a set of providers in a factory, and newInstance builds a
 * runner directly from values that have already been resolved.
 */
package com.squareup.ui.items;

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EditCategoryScopeRunner_Factory implements Factory<EditCategoryScopeRunner> {
  /**
   * The providers are stored without being called; they are asked for values only in get(), so
   * each dependency is resolved once for every runner built.
   */
  private final Provider<Cogs> cogsProvider;

  private final Provider<EditCategoryState> editCategoryStateProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<CatalogIntegrationController>
      catalogIntegrationControllerProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  public EditCategoryScopeRunner_Factory(
      Provider<Cogs> cogsProvider,
      Provider<EditCategoryState> editCategoryStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider) {
    this.cogsProvider = cogsProvider;
    this.editCategoryStateProvider = editCategoryStateProvider;
    this.settingsProvider = settingsProvider;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
  }

  /**
   * Each call resolves all eight providers again and returns a fresh runner; any reuse of a single
   * runner has to happen in whatever holds this factory.
   */
  @Override
  public EditCategoryScopeRunner get() {
    return newInstance(
        cogsProvider.get(),
        editCategoryStateProvider.get(),
        settingsProvider.get(),
        appliedLocationCountFetcherProvider.get(),
        flowProvider.get(),
        resProvider.get(),
        catalogIntegrationControllerProvider.get(),
        tileAppearanceSettingsProvider.get());
  }

  /**
   * Static entry point that simply forwards the providers to the constructor; the argument order
   * must match the constructor's.
   */
  public static EditCategoryScopeRunner_Factory create(
      Provider<Cogs> cogsProvider,
      Provider<EditCategoryState> editCategoryStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider) {
    return new EditCategoryScopeRunner_Factory(
        cogsProvider,
        editCategoryStateProvider,
        settingsProvider,
        appliedLocationCountFetcherProvider,
        flowProvider,
        resProvider,
        catalogIntegrationControllerProvider,
        tileAppearanceSettingsProvider);
  }

  public static EditCategoryScopeRunner newInstance(
      Cogs cogs,
      EditCategoryState editCategoryState,
      AccountStatusSettings settings,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher,
      Flow flow,
      Res res,
      CatalogIntegrationController catalogIntegrationController,
      TileAppearanceSettings tileAppearanceSettings) {
    return new EditCategoryScopeRunner(
        cogs,
        editCategoryState,
        settings,
        appliedLocationCountFetcher,
        flow,
        res,
        catalogIntegrationController,
        tileAppearanceSettings);
  }
}
