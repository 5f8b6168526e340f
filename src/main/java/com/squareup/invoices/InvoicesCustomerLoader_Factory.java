/*
 * Supplies InvoicesCustomerLoader objects to Dagger from providers of the connectivity monitor,
 * the main scheduler, the main-thread enforcer and the invoice service helper. get() resolves
 * every provider and builds a new loader through newInstance, while create only wraps the
 * providers. These provider fields carry no qualifier, so which scheduler and enforcer bindings
 * they supply is settled wherever the factory is created.
 */
package com.squareup.invoices;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InvoicesCustomerLoader_Factory implements Factory<InvoicesCustomerLoader> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<ClientInvoiceServiceHelper> invoiceServiceProvider;

  public InvoicesCustomerLoader_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
  }

  @Override
  public InvoicesCustomerLoader get() {
    // A new loader is built on each call, and each loader owns its own contact-token relay, so two
    // calls give loaders whose tokens and loading state are independent.
    return newInstance(connectivityMonitorProvider.get(), mainSchedulerProvider.get(), mainThreadEnforcerProvider.get(), invoiceServiceProvider.get());
  }

  public static InvoicesCustomerLoader_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider) {
    // Stores the four providers without resolving them, so no loader or dependency is created
    // until get() runs.
    return new InvoicesCustomerLoader_Factory(connectivityMonitorProvider, mainSchedulerProvider, mainThreadEnforcerProvider, invoiceServiceProvider);
  }

  public static InvoicesCustomerLoader newInstance(ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler, ThreadEnforcer mainThreadEnforcer,
      ClientInvoiceServiceHelper invoiceService) {
    // Arguments go to the loader's constructor positionally: monitor, scheduler, enforcer,
    // service.
    return new InvoicesCustomerLoader(connectivityMonitor, mainScheduler, mainThreadEnforcer, invoiceService);
  }
}
