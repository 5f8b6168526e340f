/*
 * Builds InvoicesPlaceholderProvider instances for Dagger's Factory interface from two injected
 * providers, one for a CatalogIntegrationController and one for Features. Each get call pulls
 * current values from both providers and hands them to newInstance, which calls the constructor
 * directly.
 */
package com.squareup.invoices.edit.items;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesPlaceholderProvider_Factory implements Factory<InvoicesPlaceholderProvider> {
  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<Features> featuresProvider;

  public InvoicesPlaceholderProvider_Factory(
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<Features> featuresProvider) {
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public InvoicesPlaceholderProvider get() {
    // Both providers are queried on every call and nothing is cached here, so each get returns a
    // new InvoicesPlaceholderProvider.
    return newInstance(catalogIntegrationControllerProvider.get(), featuresProvider.get());
  }

  public static InvoicesPlaceholderProvider_Factory create(
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<Features> featuresProvider) {
    return new InvoicesPlaceholderProvider_Factory(catalogIntegrationControllerProvider, featuresProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the provider without wrapping them in
   * Provider objects.
   */
  public static InvoicesPlaceholderProvider newInstance(
      CatalogIntegrationController catalogIntegrationController, Features features) {
    return new InvoicesPlaceholderProvider(catalogIntegrationController, features);
  }
}
