/*
 * Dagger factory that builds PaymentCapturer objects from six providers. The constructor and
 * create() only store the providers; no dependency is fetched until get() runs. Each get() call
 * pulls one value from every provider, in field order, and passes them to newInstance(), which
 * calls the PaymentCapturer constructor directly. Whether two PaymentCapturer objects share a
 * Transaction or a logger therefore depends on how each provider is scoped, not on this class. The
 * parameter order of create(), newInstance() and the constructor must stay in step with the
 * PaymentCapturer constructor, because the arguments are matched by position only.
 */
package com.squareup.payment;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.print.PrinterStations;
import com.squareup.print.TicketAutoIdentifiers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCapturer_Factory implements Factory<PaymentCapturer> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<AutoCaptureControl> autoCaptureControlProvider;

  private final Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider;

  /**
   * The boolean preference is delivered as a Preference object, not a plain value, so the
   * PaymentCapturer receives a live preference it can read or write later, under the name
   * completedCapture.
   */
  private final Provider<Preference<Boolean>> completedCaptureProvider;

  private final Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider;

  public PaymentCapturer_Factory(
      Provider<Transaction> transactionProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider,
      Provider<Preference<Boolean>> completedCaptureProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider) {
    this.transactionProvider = transactionProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.autoCaptureControlProvider = autoCaptureControlProvider;
    this.ticketAutoIdentifiersProvider = ticketAutoIdentifiersProvider;
    this.completedCaptureProvider = completedCaptureProvider;
    this.paymentAccuracyLoggerProvider = paymentAccuracyLoggerProvider;
  }

  /**
   * Builds a new PaymentCapturer on every call; this factory keeps no cached instance between
   * calls.
   */
  @Override
  public PaymentCapturer get() {
    return newInstance(
        transactionProvider.get(),
        printerStationsProvider.get(),
        autoCaptureControlProvider.get(),
        ticketAutoIdentifiersProvider.get(),
        completedCaptureProvider.get(),
        paymentAccuracyLoggerProvider.get());
  }

  public static PaymentCapturer_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider,
      Provider<Preference<Boolean>> completedCaptureProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider) {
    return new PaymentCapturer_Factory(
        transactionProvider,
        printerStationsProvider,
        autoCaptureControlProvider,
        ticketAutoIdentifiersProvider,
        completedCaptureProvider,
        paymentAccuracyLoggerProvider);
  }

  /**
   * Lets a caller that already holds the six objects, such as a test, build a PaymentCapturer
   * without Dagger; it adds no checks of its own before calling the constructor.
   */
  public static PaymentCapturer newInstance(
      Transaction transaction,
      PrinterStations printerStations,
      AutoCaptureControl autoCaptureControl,
      TicketAutoIdentifiers ticketAutoIdentifiers,
      Preference<Boolean> completedCapture,
      PaymentAccuracyLogger paymentAccuracyLogger) {
    return new PaymentCapturer(
        transaction,
        printerStations,
        autoCaptureControl,
        ticketAutoIdentifiers,
        completedCapture,
        paymentAccuracyLogger);
  }
}
