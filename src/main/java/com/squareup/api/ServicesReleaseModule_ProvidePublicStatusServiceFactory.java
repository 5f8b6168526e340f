/*
 * Supplies the PublicApiService bound by the module's providePublicStatusService method. get()
 * pulls a ServiceCreator from the provider each time and delegates to the static
 * providePublicStatusService. That static method can also be called directly, without a factory
 * instance, while create() wraps a provider.
 */
package com.squareup.api;

import com.squareup.server.PublicApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvidePublicStatusServiceFactory implements Factory<PublicApiService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvidePublicStatusServiceFactory(Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public PublicApiService get() {  
    return providePublicStatusService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvidePublicStatusServiceFactory create(Provider<ServiceCreator> serviceCreatorProvider) {    
    return new ServicesReleaseModule_ProvidePublicStatusServiceFactory(serviceCreatorProvider);
  }

  public static PublicApiService providePublicStatusService(ServiceCreator serviceCreator) {    
    // A null result from the module method becomes a NullPointerException instead of being
    // returned to the injection site.
    return Preconditions.checkNotNullFromProvides(ServicesReleaseModule.providePublicStatusService(serviceCreator));
  }
}
