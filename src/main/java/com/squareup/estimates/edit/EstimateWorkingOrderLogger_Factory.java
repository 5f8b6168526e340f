/*
 * Supplies EstimateWorkingOrderLogger objects built from an Analytics instance and an invoices CDP
 * logger, both resolved from stored providers.
 */
package com.squareup.estimates.edit;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.analytics.InvoicesCdpLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimateWorkingOrderLogger_Factory implements Factory<EstimateWorkingOrderLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  public EstimateWorkingOrderLogger_Factory(Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  @Override
  public EstimateWorkingOrderLogger get() {
    // Both providers are queried on each call and a new logger is constructed; the order,
    // Analytics then CDP logger, matches the constructor.
    return newInstance(analyticsProvider.get(), invoicesCdpLoggerProvider.get());
  }

  public static EstimateWorkingOrderLogger_Factory create(Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new EstimateWorkingOrderLogger_Factory(analyticsProvider, invoicesCdpLoggerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static EstimateWorkingOrderLogger newInstance(Analytics analytics,
      InvoicesCdpLogger invoicesCdpLogger) {
    return new EstimateWorkingOrderLogger(analytics, invoicesCdpLogger);
  }
}
