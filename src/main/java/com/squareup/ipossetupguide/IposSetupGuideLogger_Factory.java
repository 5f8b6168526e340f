/*
 * Dagger factory that builds IposSetupGuideLogger from an Analytics instance and an
 * InvoicesCdpLogger, each fetched from its provider when get is called.
 */
package com.squareup.ipossetupguide;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.analytics.InvoicesCdpLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposSetupGuideLogger_Factory implements Factory<IposSetupGuideLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  public IposSetupGuideLogger_Factory(Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  /**
   * Returns a new logger per call; whether the two underlying loggers are shared depends on their
   * own bindings.
   */
  @Override
  public IposSetupGuideLogger get() {
    return newInstance(analyticsProvider.get(), invoicesCdpLoggerProvider.get());
  }

  public static IposSetupGuideLogger_Factory create(Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new IposSetupGuideLogger_Factory(analyticsProvider, invoicesCdpLoggerProvider);
  }

  /**
   * Constructs a logger directly from already resolved dependencies, with analytics first and the
   * invoices logger second.
   */
  public static IposSetupGuideLogger newInstance(Analytics analytics,
      InvoicesCdpLogger invoicesCdpLogger) {
    return new IposSetupGuideLogger(analytics, invoicesCdpLogger);
  }
}
