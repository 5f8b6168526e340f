/*
 * Wraps ServicesReleaseModule.provideClientInvoiceService in Dagger's Factory interface, resolving
 * its captured Provider of ServiceCreator on every get() and passing the creator to the static
 * method.
 */
package com.squareup.api;

import com.squareup.server.invoices.ClientInvoiceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideClientInvoiceServiceFactory
    implements Factory<ClientInvoiceService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideClientInvoiceServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public ClientInvoiceService get() {
    return provideClientInvoiceService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideClientInvoiceServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideClientInvoiceServiceFactory(serviceCreatorProvider);
  }

  public static ClientInvoiceService provideClientInvoiceService(ServiceCreator sc) {
    // A null from the module method becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideClientInvoiceService(sc));
  }
}
