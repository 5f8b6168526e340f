/*
 * Builds RealEditInvoiceGateway objects from an Analytics instance, an InvoicesCdpLogger and a
 * Flow. get resolves the analytics and logger providers at once but passes the Flow only as a
 * Lazy, which newInstance hands straight to the constructor.
 */
package com.squareup.invoices.edit;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.analytics.InvoicesCdpLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealEditInvoiceGateway_Factory implements Factory<RealEditInvoiceGateway> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  private final Provider<Flow> flowProvider;

  public RealEditInvoiceGateway_Factory(Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider, Provider<Flow> flowProvider) {
    this.analyticsProvider = analyticsProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public RealEditInvoiceGateway get() {
    // DoubleCheck.lazy defers flowProvider.get until the gateway first calls get on the Lazy, then
    // caches that Flow. Building the gateway therefore needs no Flow yet, and its later uses all
    // see the same one.
    return newInstance(analyticsProvider.get(), invoicesCdpLoggerProvider.get(), DoubleCheck.lazy(flowProvider));
  }

  public static RealEditInvoiceGateway_Factory create(Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider, Provider<Flow> flowProvider) {
    return new RealEditInvoiceGateway_Factory(analyticsProvider, invoicesCdpLoggerProvider, flowProvider);
  }

  public static RealEditInvoiceGateway newInstance(Analytics analytics,
      InvoicesCdpLogger invoicesCdpLogger, Lazy<Flow> lazyFlow) {
    return new RealEditInvoiceGateway(analytics, invoicesCdpLogger, lazyFlow);
  }
}
