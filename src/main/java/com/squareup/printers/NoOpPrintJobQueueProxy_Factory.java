/*
 * Dagger factory for NoOpPrintJobQueueProxy: get() pulls a PrintJobQueue from the held provider
 * and hands it to newInstance, which calls the constructor. Unlike a holder-based factory,
 * create() makes a new factory each call.
 */
package com.squareup.printers;

import com.squareup.print.PrintJobQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoOpPrintJobQueueProxy_Factory implements Factory<NoOpPrintJobQueueProxy> {
  private final Provider<PrintJobQueue> printJobQueueProvider;

  public NoOpPrintJobQueueProxy_Factory(Provider<PrintJobQueue> printJobQueueProvider) {
    this.printJobQueueProvider = printJobQueueProvider;
  }

  @Override
  public NoOpPrintJobQueueProxy get() {
    // The provider is asked on every get(), so each call builds a new proxy around whatever queue
    // the provider returns at that moment.
    return newInstance(printJobQueueProvider.get());
  }

  public static NoOpPrintJobQueueProxy_Factory create(
      Provider<PrintJobQueue> printJobQueueProvider) {
    return new NoOpPrintJobQueueProxy_Factory(printJobQueueProvider);
  }

  public static NoOpPrintJobQueueProxy newInstance(PrintJobQueue printJobQueue) {
    return new NoOpPrintJobQueueProxy(printJobQueue);
  }
}
