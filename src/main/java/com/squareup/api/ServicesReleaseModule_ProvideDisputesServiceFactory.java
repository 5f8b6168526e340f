/*
 * Bridges ServicesReleaseModule.provideDisputesService to Dagger's Factory. get() pulls a
 * ServiceCreator from the Provider saved by create() and hands it to the static method, with no
 * caching in between.
 */
package com.squareup.api;

import com.squareup.server.disputes.DisputesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideDisputesServiceFactory
    implements Factory<DisputesService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideDisputesServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public DisputesService get() {
    return provideDisputesService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideDisputesServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideDisputesServiceFactory(serviceCreatorProvider);
  }

  public static DisputesService provideDisputesService(ServiceCreator sc) {
    // Rejects a null service with NullPointerException before it reaches any injection site.
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideDisputesService(sc));
  }
}
