/*
 * Dagger factory for ClientInvoiceServiceHelper. create stores providers for the service and the
 * connectivity monitor. Each get call pulls one value from each provider and builds a new helper
 * through newInstance, which calls the helper's package-private constructor.
 */
package com.squareup.invoices;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.server.invoices.ClientInvoiceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientInvoiceServiceHelper_Factory
    implements Factory<ClientInvoiceServiceHelper> {
  /**
   * Queried on every get call.
   */
  private final Provider<ClientInvoiceService> serviceProvider;

  /**
   * Queried on every get call, after the service provider.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public ClientInvoiceServiceHelper_Factory(Provider<ClientInvoiceService> serviceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.serviceProvider = serviceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public ClientInvoiceServiceHelper get() {
    // The two providers are read in argument order, so the service is obtained before the
    // connectivity monitor.
    return newInstance(serviceProvider.get(), connectivityMonitorProvider.get());
  }

  public static ClientInvoiceServiceHelper_Factory create(
      Provider<ClientInvoiceService> serviceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ClientInvoiceServiceHelper_Factory(serviceProvider, connectivityMonitorProvider);
  }

  public static ClientInvoiceServiceHelper newInstance(ClientInvoiceService service,
      ConnectivityMonitor connectivityMonitor) {
    return new ClientInvoiceServiceHelper(service, connectivityMonitor);
  }
}
