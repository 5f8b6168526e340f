/*
 * Builds RealSalesReportPrintingDispatcher objects for Dagger from a PrintSpooler, PrinterStations
 * and Res. Each get() resolves all three providers and passes the values through newInstance to
 * the dispatcher constructor. create is a static form of the constructor, which only stores the
 * providers.
 */
package com.squareup.salesreport.print;

import com.squareup.print.PrintSpooler;
import com.squareup.print.PrinterStations;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSalesReportPrintingDispatcher_Factory
    implements Factory<RealSalesReportPrintingDispatcher> {
  private final Provider<PrintSpooler> printSpoolerProvider;
  private final Provider<PrinterStations> printerStationsProvider;
  private final Provider<Res> resProvider;

  public RealSalesReportPrintingDispatcher_Factory(
      Provider<PrintSpooler> printSpoolerProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<Res> resProvider) {
    this.printSpoolerProvider = printSpoolerProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.resProvider = resProvider;
  }

  /**
   * Constructs a new dispatcher on every call. Whether the spooler and stations are shared depends
   * on what their providers return.
   */
  @Override public RealSalesReportPrintingDispatcher get() {
    return newInstance(printSpoolerProvider.get(), printerStationsProvider.get(), resProvider.get());
  }

  public static RealSalesReportPrintingDispatcher_Factory create(
      Provider<PrintSpooler> printSpoolerProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<Res> resProvider) {
    return new RealSalesReportPrintingDispatcher_Factory(printSpoolerProvider,
        printerStationsProvider,
        resProvider);
  }

  /**
   * Builds a dispatcher without providers when the three dependencies are already available.
   */
  public static RealSalesReportPrintingDispatcher newInstance(PrintSpooler printSpooler,
      PrinterStations printerStations, Res res) {
    return new RealSalesReportPrintingDispatcher(printSpooler, printerStations, res);
  }
}
