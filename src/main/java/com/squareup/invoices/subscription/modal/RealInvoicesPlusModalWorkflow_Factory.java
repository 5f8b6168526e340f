/*
 * Supplies RealInvoicesPlusModalWorkflow to Dagger from three providers: the subscription manager,
 * the CDP logger and analytics. create wraps the providers, and get() resolves all three on every
 * call and hands them to newInstance. newInstance calls the constructor directly, so callers that
 * already hold the dependencies can skip the providers.
 */
package com.squareup.invoices.subscription.modal;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.subscription.InvoicesSubscriptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoicesPlusModalWorkflow_Factory
    implements Factory<RealInvoicesPlusModalWorkflow> {
  private final Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealInvoicesPlusModalWorkflow_Factory(
      Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider, Provider<Analytics> analyticsProvider) {
    this.invoicesSubscriptionManagerProvider = invoicesSubscriptionManagerProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealInvoicesPlusModalWorkflow get() {
    // Values are passed in constructor order. Adding a constructor parameter means adding a
    // matching field, a create and constructor argument, and an entry here.
    return newInstance(
        invoicesSubscriptionManagerProvider.get(),
        invoicesCdpLoggerProvider.get(),
        analyticsProvider.get());
  }

  public static RealInvoicesPlusModalWorkflow_Factory create(
      Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider, Provider<Analytics> analyticsProvider) {
    return new RealInvoicesPlusModalWorkflow_Factory(
        invoicesSubscriptionManagerProvider, invoicesCdpLoggerProvider, analyticsProvider);
  }

  /**
   * Argument order must stay the same as the workflow constructor's, because all three are passed
   * positionally.
   */
  public static RealInvoicesPlusModalWorkflow newInstance(
      InvoicesSubscriptionManager invoicesSubscriptionManager,
      InvoicesCdpLogger invoicesCdpLogger, Analytics analytics) {
    return new RealInvoicesPlusModalWorkflow(
        invoicesSubscriptionManager, invoicesCdpLogger, analytics);
  }
}
