/*
 * Dagger factory for CogsService that resolves the ServiceCreator lazily and delegates to
 * CogsServiceCommonModule.provideCogsService.
 */
package com.squareup.cogs;

import com.squareup.api.ServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CogsServiceCommonModule_ProvideCogsServiceFactory implements Factory<CogsService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public CogsServiceCommonModule_ProvideCogsServiceFactory(Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public CogsService get() {
    // Fetches the ServiceCreator on every call, so each get() asks it to create a service.
    return provideCogsService(serviceCreatorProvider.get());
  }

  public static CogsServiceCommonModule_ProvideCogsServiceFactory create(Provider<ServiceCreator> serviceCreatorProvider) {
    return new CogsServiceCommonModule_ProvideCogsServiceFactory(serviceCreatorProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive a null
   * CogsService.
   */
  public static CogsService provideCogsService(ServiceCreator serviceCreator) {
    return Preconditions.checkNotNullFromProvides(CogsServiceCommonModule.provideCogsService(serviceCreator));
  }
}
