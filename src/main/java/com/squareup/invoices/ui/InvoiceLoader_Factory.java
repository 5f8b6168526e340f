/*
 * Builds InvoiceLoader objects for dependency injection from four providers: a connectivity
 * monitor, a main scheduler, a main thread enforcer and a client invoice service helper. The
 * constructor only stores the providers, so nothing they supply is created until get() runs. get()
 * then pulls one value from each provider and hands them to newInstance, which callers can also
 * use directly with values they already hold.
 */
package com.squareup.invoices.ui;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InvoiceLoader_Factory implements Factory<InvoiceLoader> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<ClientInvoiceServiceHelper> invoiceServiceProvider;

  /**
   * Stores the providers without calling any of them and checks none for null, so a missing
   * provider only shows up when get() runs.
   */
  public InvoiceLoader_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
  }

  /**
   * Each call asks all four providers again and always builds a new InvoiceLoader. Whether two
   * loaders share the same monitor, scheduler, enforcer or helper depends on how each provider is
   * bound.
   */
  @Override
  public InvoiceLoader get() {
    return newInstance(connectivityMonitorProvider.get(), mainSchedulerProvider.get(),
        mainThreadEnforcerProvider.get(), invoiceServiceProvider.get());
  }

  public static InvoiceLoader_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider) {
    return new InvoiceLoader_Factory(connectivityMonitorProvider, mainSchedulerProvider,
        mainThreadEnforcerProvider, invoiceServiceProvider);
  }

  /**
   * The arguments go to the InvoiceLoader constructor in this order. All four types differ, so a
   * misplaced argument fails to compile.
   */
  public static InvoiceLoader newInstance(ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler, ThreadEnforcer mainThreadEnforcer,
      ClientInvoiceServiceHelper invoiceService) {
    return new InvoiceLoader(connectivityMonitor, mainScheduler, mainThreadEnforcer,
        invoiceService);
  }
}
