/*
 * Dagger factory that builds OrderPrintingDispatcher from fourteen providers, one per constructor
 * argument. get() resolves thirteen of them right away but passes the locale provider itself,
 * which leaves the choice of when to read the locale to the dispatcher. create() only stores the
 * providers. newInstance calls the constructor directly with ready values, keeping the same
 * argument order used by the constructor, create() and get().
 */
package com.squareup.print;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.print.payload.HistoricalReceiptPayloadFactory;
import com.squareup.print.payload.PaymentReceiptPayloadFactory;
import com.squareup.print.payload.StubPayload;
import com.squareup.print.payload.TicketBillPayloadFactory;
import com.squareup.print.payload.TicketPayload;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class OrderPrintingDispatcher_Factory implements Factory<OrderPrintingDispatcher> {
  private final Provider<PrintSpooler> printSpoolerProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  /**
   * Passed to the dispatcher as its billPayloadFactory argument.
   */
  private final Provider<TicketBillPayloadFactory> billPayloadFactoryProvider;

  private final Provider<PaymentReceiptPayloadFactory> paymentReceiptPayloadFactoryProvider;

  private final Provider<HistoricalReceiptPayloadFactory> historicalReceiptPayloadFactoryProvider;

  /**
   * StubPayload.Factory and TicketPayload.Factory are nested payload factory types, not Dagger's
   * Factory interface that this class implements.
   */
  private final Provider<StubPayload.Factory> stubPayloadFactoryProvider;

  private final Provider<TicketPayload.Factory> ticketPayloadFactoryProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Unlike the other providers, this one reaches the dispatcher unresolved.
   */
  private final Provider<Locale> localeProvider;

  /**
   * Supplies the Application that the dispatcher receives as its context argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<PrinterSettings> printerSettingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<ReceiptPrintingQueue> receiptPrintingQueueProvider;

  public OrderPrintingDispatcher_Factory(
      Provider<PrintSpooler> printSpoolerProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<TicketBillPayloadFactory> billPayloadFactoryProvider,
      Provider<PaymentReceiptPayloadFactory> paymentReceiptPayloadFactoryProvider,
      Provider<HistoricalReceiptPayloadFactory> historicalReceiptPayloadFactoryProvider,
      Provider<StubPayload.Factory> stubPayloadFactoryProvider,
      Provider<TicketPayload.Factory> ticketPayloadFactoryProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Locale> localeProvider,
      Provider<Application> contextProvider,
      Provider<PrinterSettings> printerSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<ReceiptPrintingQueue> receiptPrintingQueueProvider) {
    // The constructor only assigns fields. No provider is called until get(), so building this
    // factory creates none of the dependencies.
    this.printSpoolerProvider = printSpoolerProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.billPayloadFactoryProvider = billPayloadFactoryProvider;
    this.paymentReceiptPayloadFactoryProvider = paymentReceiptPayloadFactoryProvider;
    this.historicalReceiptPayloadFactoryProvider = historicalReceiptPayloadFactoryProvider;
    this.stubPayloadFactoryProvider = stubPayloadFactoryProvider;
    this.ticketPayloadFactoryProvider = ticketPayloadFactoryProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.localeProvider = localeProvider;
    this.contextProvider = contextProvider;
    this.printerSettingsProvider = printerSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.receiptPrintingQueueProvider = receiptPrintingQueueProvider;
  }

  @Override
  public OrderPrintingDispatcher get() {
    // Each call builds a new dispatcher and asks the thirteen other providers again. Only
    // localeProvider is forwarded without calling get().
    return newInstance(
        printSpoolerProvider.get(),
        printerStationsProvider.get(),
        billPayloadFactoryProvider.get(),
        paymentReceiptPayloadFactoryProvider.get(),
        historicalReceiptPayloadFactoryProvider.get(),
        stubPayloadFactoryProvider.get(),
        ticketPayloadFactoryProvider.get(),
        resProvider.get(),
        analyticsProvider.get(),
        localeProvider,
        contextProvider.get(),
        printerSettingsProvider.get(),
        featuresProvider.get(),
        receiptPrintingQueueProvider.get());
  }

  /**
   * Does the same as the constructor, wrapping the fourteen providers without resolving any of
   * them.
   */
  public static OrderPrintingDispatcher_Factory create(
      Provider<PrintSpooler> printSpoolerProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<TicketBillPayloadFactory> billPayloadFactoryProvider,
      Provider<PaymentReceiptPayloadFactory> paymentReceiptPayloadFactoryProvider,
      Provider<HistoricalReceiptPayloadFactory> historicalReceiptPayloadFactoryProvider,
      Provider<StubPayload.Factory> stubPayloadFactoryProvider,
      Provider<TicketPayload.Factory> ticketPayloadFactoryProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Locale> localeProvider,
      Provider<Application> contextProvider,
      Provider<PrinterSettings> printerSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<ReceiptPrintingQueue> receiptPrintingQueueProvider) {
    return new OrderPrintingDispatcher_Factory(
        printSpoolerProvider,
        printerStationsProvider,
        billPayloadFactoryProvider,
        paymentReceiptPayloadFactoryProvider,
        historicalReceiptPayloadFactoryProvider,
        stubPayloadFactoryProvider,
        ticketPayloadFactoryProvider,
        resProvider,
        analyticsProvider,
        localeProvider,
        contextProvider,
        printerSettingsProvider,
        featuresProvider,
        receiptPrintingQueueProvider);
  }

  /**
   * Takes resolved values for every dependency except the locale, which stays a Provider. A caller
   * outside Dagger must supply one, for example a provider whose get() returns Locale.US each
   * time.
   */
  public static OrderPrintingDispatcher newInstance(
      PrintSpooler printSpooler,
      PrinterStations printerStations,
      TicketBillPayloadFactory billPayloadFactory,
      PaymentReceiptPayloadFactory paymentReceiptPayloadFactory,
      HistoricalReceiptPayloadFactory historicalReceiptPayloadFactory,
      StubPayload.Factory stubPayloadFactory,
      TicketPayload.Factory ticketPayloadFactory,
      Res res,
      Analytics analytics,
      Provider<Locale> localeProvider,
      Application context,
      PrinterSettings printerSettings,
      Features features,
      ReceiptPrintingQueue receiptPrintingQueue) {
    return new OrderPrintingDispatcher(
        printSpooler,
        printerStations,
        billPayloadFactory,
        paymentReceiptPayloadFactory,
        historicalReceiptPayloadFactory,
        stubPayloadFactory,
        ticketPayloadFactory,
        res,
        analytics,
        localeProvider,
        context,
        printerSettings,
        features,
        receiptPrintingQueue);
  }
}
