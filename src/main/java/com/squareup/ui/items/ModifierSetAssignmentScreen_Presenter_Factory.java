/*
 * Builds ModifierSetAssignmentScreen.Presenter through Dagger from six providers. Each get() call
 * resolves five of them to instances and creates a new presenter, but passes the Cogs provider
 * through as it is. This matches the presenter's constructor, which keeps the provider and calls
 * get() only when loading starts. create and newInstance offer the same two steps as static calls,
 * for callers holding either providers or ready values.
 */
package com.squareup.ui.items;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ModifierSetAssignmentScreen_Presenter_Factory
    implements Factory<ModifierSetAssignmentScreen.Presenter> {
  private final Provider<ModifierSetEditState> dataProvider;
  private final Provider<Cogs> cogsProvider;
  private final Provider<Flow> flowProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<Res> resProvider;
  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  public ModifierSetAssignmentScreen_Presenter_Factory(
      Provider<ModifierSetEditState> dataProvider,
      Provider<Cogs> cogsProvider,
      Provider<Flow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.dataProvider = dataProvider;
    this.cogsProvider = cogsProvider;
    this.flowProvider = flowProvider;
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  /**
   * Dependencies are resolved on every call, so whether two presenters share them depends on how
   * each provider is scoped.
   */
  @Override
  public ModifierSetAssignmentScreen.Presenter get() {
    // cogsProvider is passed unresolved because the presenter constructor takes a Provider<Cogs>,
    // not a Cogs.
    return newInstance(
        dataProvider.get(),
        cogsProvider,
        flowProvider.get(),
        settingsProvider.get(),
        resProvider.get(),
        catalogIntegrationControllerProvider.get());
  }

  public static ModifierSetAssignmentScreen_Presenter_Factory create(
      Provider<ModifierSetEditState> dataProvider,
      Provider<Cogs> cogsProvider,
      Provider<Flow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new ModifierSetAssignmentScreen_Presenter_Factory(
        dataProvider,
        cogsProvider,
        flowProvider,
        settingsProvider,
        resProvider,
        catalogIntegrationControllerProvider);
  }

  /**
   * Calls the presenter's package-private constructor, which is reachable only because this class
   * lives in the same package.
   */
  public static ModifierSetAssignmentScreen.Presenter newInstance(
      ModifierSetEditState data,
      Provider<Cogs> cogsProvider,
      Flow flow,
      AccountStatusSettings settings,
      Res res,
      CatalogIntegrationController catalogIntegrationController) {
    return new ModifierSetAssignmentScreen.Presenter(
        data, cogsProvider, flow, settings, res, catalogIntegrationController);
  }
}
