/*
 * Supplies an OrdersService on demand. get() pulls a ServiceCreator from the injected provider and
 * passes it to the static provideOrdersService, which delegates to the OrdersServiceModule
 * singleton and rejects a null result through Dagger's Preconditions.
 */
package com.squareup.server.orders;

import com.squareup.api.ServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersServiceModule_ProvideOrdersServiceFactory implements Factory<OrdersService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public OrdersServiceModule_ProvideOrdersServiceFactory(Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public OrdersService get() {
    // A ServiceCreator is fetched from the provider on each call and nothing is cached here, so
    // every get() asks the module again.
    return provideOrdersService(serviceCreatorProvider.get());
  }

  public static OrdersServiceModule_ProvideOrdersServiceFactory create(Provider<ServiceCreator> serviceCreatorProvider) {
    return new OrdersServiceModule_ProvideOrdersServiceFactory(serviceCreatorProvider);
  }

  public static OrdersService provideOrdersService(ServiceCreator serviceCreator) {
    return Preconditions.checkNotNullFromProvides(OrdersServiceModule.INSTANCE.provideOrdersService(serviceCreator));
  }
}
