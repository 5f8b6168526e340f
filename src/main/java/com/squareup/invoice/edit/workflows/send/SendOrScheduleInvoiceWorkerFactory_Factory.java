/*
 * Supplies SendOrScheduleInvoiceWorkerFactory to Dagger, wrapping a single ClientInvoiceService
 * dependency. The service provider is kept by the factory and consulted only inside get, so
 * creating this factory does not touch the service.
 */
package com.squareup.invoice.edit.workflows.send;

import com.squareup.server.invoices.ClientInvoiceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendOrScheduleInvoiceWorkerFactory_Factory implements Factory<SendOrScheduleInvoiceWorkerFactory> {
  private final Provider<ClientInvoiceService> serviceProvider;

  public SendOrScheduleInvoiceWorkerFactory_Factory(
      Provider<ClientInvoiceService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SendOrScheduleInvoiceWorkerFactory get() {
    return newInstance(serviceProvider.get());
  }

  public static SendOrScheduleInvoiceWorkerFactory_Factory create(
      Provider<ClientInvoiceService> serviceProvider) {
    return new SendOrScheduleInvoiceWorkerFactory_Factory(serviceProvider);
  }

  /**
   * Callers that already hold a ClientInvoiceService can use this to bypass provider lookup.
   */
  public static SendOrScheduleInvoiceWorkerFactory newInstance(ClientInvoiceService service) {
    return new SendOrScheduleInvoiceWorkerFactory(service);
  }
}
