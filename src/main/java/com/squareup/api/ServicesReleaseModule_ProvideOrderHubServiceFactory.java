/*
 * Supplies an OrderHubService to the dependency graph by passing a ServiceCreator, fetched from
 * the injected provider, to ServicesReleaseModule.provideOrderHubService. get() looks up the
 * creator again on every call. The static create and provideOrderHubService methods let callers
 * build the factory or run the provision directly.
 */
package com.squareup.api;

import com.squareup.server.orderhub.OrderHubService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideOrderHubServiceFactory implements Factory<OrderHubService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideOrderHubServiceFactory(Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public OrderHubService get() {  
    return provideOrderHubService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideOrderHubServiceFactory create(Provider<ServiceCreator> serviceCreatorProvider) {    
    return new ServicesReleaseModule_ProvideOrderHubServiceFactory(serviceCreatorProvider);
  }

  public static OrderHubService provideOrderHubService(ServiceCreator serviceCreator) {    
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(ServicesReleaseModule.provideOrderHubService(serviceCreator));
  }
}
