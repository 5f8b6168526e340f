/*
 * Factory for the AllServices section. It holds a provider for the integration controller. get()
 * resolves that provider on each call and passes the controller to newInstance, which builds a new
 * AllServices. create returns a new factory wrapping the given provider.
 */
package com.squareup.ui.items;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.ui.items.ItemsAppletSection.AllServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsAppletSection_AllServices_Factory implements Factory<AllServices> {
  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  public ItemsAppletSection_AllServices_Factory(
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  @Override public AllServices get() {
    // The controller obtained here is captured by the new section's visibility check, so that
    // check keeps consulting this instance for as long as the section lives.
    return newInstance(catalogIntegrationControllerProvider.get());
  }

  public static ItemsAppletSection_AllServices_Factory create(
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new ItemsAppletSection_AllServices_Factory(catalogIntegrationControllerProvider);
  }

  public static AllServices newInstance(
      CatalogIntegrationController catalogIntegrationController) {
    return new AllServices(catalogIntegrationController);
  }
}
