/*
 * Turns ServicesReleaseModule.provideCatalogConnectV2Service into a Dagger Factory. The stored
 * Provider of ServiceCreator is only resolved when get() runs, and the creator then goes through
 * the static method, which rejects a null service.
 */
package com.squareup.api;

import com.squareup.server.catalog.CatalogConnectV2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideCatalogConnectV2ServiceFactory
    implements Factory<CatalogConnectV2Service> {
  private final Provider<ServiceCreator> retrofitServiceCreatorProvider;

  public ServicesReleaseModule_ProvideCatalogConnectV2ServiceFactory(
      Provider<ServiceCreator> retrofitServiceCreatorProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
  }

  @Override
  public CatalogConnectV2Service get() {
    return provideCatalogConnectV2Service(retrofitServiceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideCatalogConnectV2ServiceFactory create(
      Provider<ServiceCreator> retrofitServiceCreatorProvider) {
    return new ServicesReleaseModule_ProvideCatalogConnectV2ServiceFactory(
        retrofitServiceCreatorProvider);
  }

  /**
   * Static entry point that can be called without a factory instance; it invokes the module method
   * directly and applies the same null check.
   */
  public static CatalogConnectV2Service provideCatalogConnectV2Service(
      ServiceCreator retrofitServiceCreator) {
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideCatalogConnectV2Service(retrofitServiceCreator));
  }
}
