/*
 * Wraps ServicesReleaseModule.provideActivationService as a Dagger Factory. create() captures a
 * Provider of ServiceCreator, and get() asks it for a creator on each call and passes it to the
 * static method, so no service is cached here.
 */
package com.squareup.api;

import com.squareup.server.activation.ActivationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideActivationServiceFactory
    implements Factory<ActivationService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideActivationServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public ActivationService get() {
    return provideActivationService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideActivationServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideActivationServiceFactory(serviceCreatorProvider);
  }

  public static ActivationService provideActivationService(ServiceCreator sc) {
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideActivationService(sc));
  }
}
