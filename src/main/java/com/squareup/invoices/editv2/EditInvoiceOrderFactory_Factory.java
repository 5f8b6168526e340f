/*
 * Dagger factory for EditInvoiceOrderFactory. It holds four providers: account settings,
 * resources, features and a catalog category factory. get() resolves all four in that order and
 * passes them to newInstance(), which calls the constructor with the same positional arguments, so
 * a new object is built on every call.
 */
package com.squareup.invoices.editv2;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditInvoiceOrderFactory_Factory implements Factory<EditInvoiceOrderFactory> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * Only stores the providers and resolves nothing, so creating the factory never touches its
   * dependencies.
   */
  public EditInvoiceOrderFactory_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  @Override
  public EditInvoiceOrderFactory get() {
    // All four dependencies are resolved eagerly on each call, even if the built object uses only
    // some of them.
    return newInstance(settingsProvider.get(), resProvider.get(), featuresProvider.get(), categoryFactoryProvider.get());
  }

  public static EditInvoiceOrderFactory_Factory create(
      Provider<AccountStatusSettings> settingsProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new EditInvoiceOrderFactory_Factory(settingsProvider, resProvider, featuresProvider, categoryFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the four values. It does not go through
   * providers.
   */
  public static EditInvoiceOrderFactory newInstance(AccountStatusSettings settings, Res res,
      Features features, CatalogModelCategoryFactory categoryFactory) {
    return new EditInvoiceOrderFactory(settings, res, features, categoryFactory);
  }
}
