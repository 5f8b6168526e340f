/*
 * Constructs RealTestPrint for Dagger from eight providers, one for each constructor argument. The
 * constructor only stores the providers and resolves nothing. When get runs, it pulls each
 * dependency once and passes them to newInstance in the constructor's order. create builds the
 * factory statically. newInstance constructs RealTestPrint directly from dependencies that are
 * already resolved, without going through providers.
 */
package com.squareup.ui.settings.printerstations.station;

import com.squareup.analytics.Analytics;
import com.squareup.print.PrintSpooler;
import com.squareup.print.payload.TestReceiptPayloadFactory;
import com.squareup.print.payload.TicketPayload;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTestPrint_Factory implements Factory<RealTestPrint> {
  /**
   * Providers are stored instead of values, so each get resolves its dependencies at call time and
   * each binding keeps whatever scoping it was given.
   */
  private final Provider<TestReceiptPayloadFactory> testReceiptPayloadFactoryProvider;

  private final Provider<PrintSpooler> printSpoolerProvider;

  private final Provider<TicketPayload.Factory> ticketPayloadFactoryProvider;

  private final Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the currency used for the sample order and the item prices in each test print.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  public RealTestPrint_Factory(Provider<TestReceiptPayloadFactory> testReceiptPayloadFactoryProvider,
      Provider<PrintSpooler> printSpoolerProvider,
      Provider<TicketPayload.Factory> ticketPayloadFactoryProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<Features> featuresProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<CurrencyCode> currencyCodeProvider) {
    this.testReceiptPayloadFactoryProvider = testReceiptPayloadFactoryProvider;
    this.printSpoolerProvider = printSpoolerProvider;
    this.ticketPayloadFactoryProvider = ticketPayloadFactoryProvider;
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
    this.featuresProvider = featuresProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public RealTestPrint get() {
    // The eight dependencies are passed by position, so this order must match newInstance's
    // parameters, which mirror RealTestPrint's constructor.
    return newInstance(testReceiptPayloadFactoryProvider.get(), printSpoolerProvider.get(), ticketPayloadFactoryProvider.get(), hardwarePrinterTrackerProvider.get(), featuresProvider.get(), resProvider.get(), analyticsProvider.get(), currencyCodeProvider.get());
  }

  /**
   * Returns a new factory that holds the given providers; no dependency is resolved at this point.
   */
  public static RealTestPrint_Factory create(
      Provider<TestReceiptPayloadFactory> testReceiptPayloadFactoryProvider,
      Provider<PrintSpooler> printSpoolerProvider,
      Provider<TicketPayload.Factory> ticketPayloadFactoryProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<Features> featuresProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<CurrencyCode> currencyCodeProvider) {
    return new RealTestPrint_Factory(testReceiptPayloadFactoryProvider, printSpoolerProvider, ticketPayloadFactoryProvider, hardwarePrinterTrackerProvider, featuresProvider, resProvider, analyticsProvider, currencyCodeProvider);
  }

  /**
   * Builds a new RealTestPrint on each call; this factory caches no instance.
   */
  public static RealTestPrint newInstance(
      TestReceiptPayloadFactory testReceiptPayloadFactory, PrintSpooler printSpooler,
      TicketPayload.Factory ticketPayloadFactory, HardwarePrinterTrackerV2 hardwarePrinterTracker,
      Features features, Res res, Analytics analytics, CurrencyCode currencyCode) {
    return new RealTestPrint(testReceiptPayloadFactory, printSpooler, ticketPayloadFactory, hardwarePrinterTracker, features, res, analytics, currencyCode);
  }
}
