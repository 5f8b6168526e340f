/*
 * Supplies RealLegacyOrderEntryPageList.Factory objects to Dagger. The constructor, or create,
 * stores three providers, and each get() call resolves them in order (device, res, catalog
 * integration controller) and hands the values to newInstance, which calls the Factory
 * constructor. No instance is kept here, so every get() call builds a new Factory.
 */
package com.squareup.orderentry.pages;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLegacyOrderEntryPageList_Factory_Factory implements Factory<RealLegacyOrderEntryPageList.Factory> {
  private final Provider<Device> deviceProvider;

  private final Provider<Res> resProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  public RealLegacyOrderEntryPageList_Factory_Factory(Provider<Device> deviceProvider,
      Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.deviceProvider = deviceProvider;
    this.resProvider = resProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  @Override
  public RealLegacyOrderEntryPageList.Factory get() {
    // Providers are resolved on every call, left to right, and their values are passed in the same
    // order as the Factory constructor's parameters.
    return newInstance(deviceProvider.get(), resProvider.get(), catalogIntegrationControllerProvider.get());
  }

  public static RealLegacyOrderEntryPageList_Factory_Factory create(
      Provider<Device> deviceProvider, Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new RealLegacyOrderEntryPageList_Factory_Factory(deviceProvider, resProvider, catalogIntegrationControllerProvider);
  }

  /**
   * Builds a Factory from values the caller already holds, without going through any provider.
   */
  public static RealLegacyOrderEntryPageList.Factory newInstance(Device device, Res res,
      CatalogIntegrationController catalogIntegrationController) {
    return new RealLegacyOrderEntryPageList.Factory(device, res, catalogIntegrationController);
  }
}
