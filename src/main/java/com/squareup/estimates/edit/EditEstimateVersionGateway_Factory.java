/*
 * Supplies EditEstimateVersionGateway instances: get() resolves the stored providers and passes
 * them, in constructor order, to newInstance, which calls the gateway constructor.
 */
package com.squareup.estimates.edit;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.settings.server.Features;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EditEstimateVersionGateway_Factory implements Factory<EditEstimateVersionGateway> {
  private final Provider<Features> featuresProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  public EditEstimateVersionGateway_Factory(Provider<Features> featuresProvider,
      Provider<Flow> flowProvider, Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
    this.analyticsProvider = analyticsProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  @Override
  public EditEstimateVersionGateway get() {
    // Features, Analytics and the CDP logger are fetched now, but Flow is wrapped by
    // DoubleCheck.lazy, so flowProvider.get() runs only when the gateway first calls get() on that
    // Lazy, and the result is then reused for later calls on the same Lazy. Each call to this
    // get() builds a new gateway with its own Lazy.
    return newInstance(featuresProvider.get(), DoubleCheck.lazy(flowProvider), analyticsProvider.get(), invoicesCdpLoggerProvider.get());
  }

  public static EditEstimateVersionGateway_Factory create(Provider<Features> featuresProvider,
      Provider<Flow> flowProvider, Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new EditEstimateVersionGateway_Factory(featuresProvider, flowProvider, analyticsProvider, invoicesCdpLoggerProvider);
  }

  public static EditEstimateVersionGateway newInstance(Features features, Lazy<Flow> flow,
      Analytics analytics, InvoicesCdpLogger invoicesCdpLogger) {
    return new EditEstimateVersionGateway(features, flow, analytics, invoicesCdpLogger);
  }
}
