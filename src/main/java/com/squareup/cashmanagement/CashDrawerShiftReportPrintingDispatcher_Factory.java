/*
 * Supplies CashDrawerShiftReportPrintingDispatcher instances for dependency injection from
 * providers of the print spooler, the printer stations and the report payload factory. create
 * stores the providers, and get() resolves all three at call time and passes them to newInstance,
 * which calls the dispatcher's constructor.
 */
package com.squareup.cashmanagement;

import com.squareup.print.PrintSpooler;
import com.squareup.print.PrinterStations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashDrawerShiftReportPrintingDispatcher_Factory implements Factory<CashDrawerShiftReportPrintingDispatcher> {
  private final Provider<PrintSpooler> printSpoolerProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  /**
   * Gives the dispatcher the factory that turns a shift plus device location, device name and
   * permissions into a printable payload.
   */
  private final Provider<CashReportPayloadFactory> cashReportPayloadFactoryProvider;

  public CashDrawerShiftReportPrintingDispatcher_Factory(Provider<PrintSpooler> printSpoolerProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<CashReportPayloadFactory> cashReportPayloadFactoryProvider) {
    this.printSpoolerProvider = printSpoolerProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.cashReportPayloadFactoryProvider = cashReportPayloadFactoryProvider;
  }

  @Override
  public CashDrawerShiftReportPrintingDispatcher get() {
    // A new dispatcher is constructed on each get(); whether one instance is shared depends on how
    // this factory is bound.
    return newInstance(printSpoolerProvider.get(), printerStationsProvider.get(), cashReportPayloadFactoryProvider.get());
  }

  public static CashDrawerShiftReportPrintingDispatcher_Factory create(
      Provider<PrintSpooler> printSpoolerProvider, Provider<PrinterStations> printerStationsProvider,
      Provider<CashReportPayloadFactory> cashReportPayloadFactoryProvider) {
    return new CashDrawerShiftReportPrintingDispatcher_Factory(printSpoolerProvider, printerStationsProvider, cashReportPayloadFactoryProvider);
  }

  /**
   * Static construction route taking resolved dependencies, for callers that do not hold
   * providers.
   */
  public static CashDrawerShiftReportPrintingDispatcher newInstance(PrintSpooler printSpooler,
      PrinterStations printerStations, CashReportPayloadFactory cashReportPayloadFactory) {
    return new CashDrawerShiftReportPrintingDispatcher(printSpooler, printerStations, cashReportPayloadFactory);
  }
}
