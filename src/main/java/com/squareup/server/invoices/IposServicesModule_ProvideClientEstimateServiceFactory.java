/*
 * Dagger factory for ClientEstimateService. get() fetches a ServiceCreator from its provider and
 * hands it to the static provide method. That method forwards to IposServicesModule and rejects a
 * null result. Each get() calls the module method again, and no result is cached here.
 */
package com.squareup.server.invoices;

import com.squareup.api.ServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IposServicesModule_ProvideClientEstimateServiceFactory implements Factory<ClientEstimateService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public IposServicesModule_ProvideClientEstimateServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public ClientEstimateService get() {
    return provideClientEstimateService(serviceCreatorProvider.get());
  }

  public static IposServicesModule_ProvideClientEstimateServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new IposServicesModule_ProvideClientEstimateServiceFactory(serviceCreatorProvider);
  }

  public static ClientEstimateService provideClientEstimateService(ServiceCreator serviceCreator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // since the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(IposServicesModule.provideClientEstimateService(serviceCreator));
  }
}
