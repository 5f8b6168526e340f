/*
 * Supplies TaxState for dependency injection by calling TaxScope.Module.provideTaxState with a
 * Gson, the account status settings and the catalog integration controller taken from providers.
 */
package com.squareup.ui.settings.taxes.tax;

import com.google.gson.Gson;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaxScope_Module_ProvideTaxStateFactory implements Factory<TaxState> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  public TaxScope_Module_ProvideTaxStateFactory(
      Provider<Gson> gsonProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  /**
   * Builds a new TaxState on each call; the one-per-scope rule comes from the SharedScope
   * annotation on the module method, not from this class.
   */
  @Override public TaxState get() {
    return provideTaxState(
        gsonProvider.get(), settingsProvider.get(), catalogIntegrationControllerProvider.get());
  }

  public static TaxScope_Module_ProvideTaxStateFactory create(
      Provider<Gson> gsonProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new TaxScope_Module_ProvideTaxStateFactory(
        gsonProvider, settingsProvider, catalogIntegrationControllerProvider);
  }

  public static TaxState provideTaxState(Gson gson, AccountStatusSettings settings,
      CatalogIntegrationController catalogIntegrationController) {
    // Throws NullPointerException if the module method ever returns null, rather than injecting a
    // null TaxState.
    return Preconditions.checkNotNullFromProvides(TaxScope.Module.provideTaxState(gson, settings, catalogIntegrationController));
  }
}
