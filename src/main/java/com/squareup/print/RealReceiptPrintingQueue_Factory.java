/*
 * Dagger factory that builds a RealReceiptPrintingQueue from an Analytics provider and a
 * PrintSpooler provider, resolving both on each get.
 */
package com.squareup.print;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealReceiptPrintingQueue_Factory implements Factory<RealReceiptPrintingQueue> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PrintSpooler> printSpoolerProvider;

  public RealReceiptPrintingQueue_Factory(Provider<Analytics> analyticsProvider,
      Provider<PrintSpooler> printSpoolerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.printSpoolerProvider = printSpoolerProvider;
  }

  @Override
  public RealReceiptPrintingQueue get() {
    // Nothing is cached: every call asks both providers again and constructs a new queue, so any
    // sharing depends on how the providers are scoped.
    return newInstance(analyticsProvider.get(), printSpoolerProvider.get());
  }

  public static RealReceiptPrintingQueue_Factory create(Provider<Analytics> analyticsProvider,
      Provider<PrintSpooler> printSpoolerProvider) {
    return new RealReceiptPrintingQueue_Factory(analyticsProvider, printSpoolerProvider);
  }

  public static RealReceiptPrintingQueue newInstance(Analytics analytics,
      PrintSpooler printSpooler) {
    return new RealReceiptPrintingQueue(analytics, printSpooler);
  }
}
