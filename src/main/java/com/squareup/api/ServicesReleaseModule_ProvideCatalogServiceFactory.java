/*
 * Adapts ServicesReleaseModule.provideCatalogService to Dagger's Factory: create() stores a
 * Provider of ServiceCreator, and each get() fetches a creator and builds the service through the
 * static method.
 */
package com.squareup.api;

import com.squareup.server.catalog.CatalogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideCatalogServiceFactory
    implements Factory<CatalogService> {
  private final Provider<ServiceCreator> retrofitServiceCreatorProvider;

  public ServicesReleaseModule_ProvideCatalogServiceFactory(
      Provider<ServiceCreator> retrofitServiceCreatorProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
  }

  @Override
  public CatalogService get() {
    return provideCatalogService(retrofitServiceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideCatalogServiceFactory create(
      Provider<ServiceCreator> retrofitServiceCreatorProvider) {
    return new ServicesReleaseModule_ProvideCatalogServiceFactory(retrofitServiceCreatorProvider);
  }

  /**
   * Usable without a Provider: it calls the module method directly, then throws
   * NullPointerException if that returns null.
   */
  public static CatalogService provideCatalogService(ServiceCreator retrofitServiceCreator) {
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideCatalogService(retrofitServiceCreator));
  }
}
