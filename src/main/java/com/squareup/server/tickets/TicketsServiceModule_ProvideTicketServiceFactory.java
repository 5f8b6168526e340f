/*
 * Supplies a TicketsService for injection: each get() asks its provider for a ServiceCreator and
 * hands it to the shared module object TicketsServiceModule.INSTANCE. A null result is rejected
 * before it reaches the consumer.
 */
package com.squareup.server.tickets;

import com.squareup.api.ServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsServiceModule_ProvideTicketServiceFactory implements Factory<TicketsService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public TicketsServiceModule_ProvideTicketServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public TicketsService get() {
    // The provider is asked again on every call, so whether the ServiceCreator is reused depends
    // on the provider's scoping, not on this class.
    return provideTicketService(serviceCreatorProvider.get());
  }

  public static TicketsServiceModule_ProvideTicketServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new TicketsServiceModule_ProvideTicketServiceFactory(serviceCreatorProvider);
  }

  public static TicketsService provideTicketService(ServiceCreator serviceCreator) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null;
    // get() shares this check because it delegates here.
    return Preconditions.checkNotNullFromProvides(TicketsServiceModule.INSTANCE.provideTicketService(serviceCreator));
  }
}
