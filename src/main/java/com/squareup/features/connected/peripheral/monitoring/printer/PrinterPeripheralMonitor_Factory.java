/*
 * Supplies PrinterPeripheralMonitor instances through Dagger's Factory interface, using a
 * HardwarePrinterTrackerV2, a PrintSpooler and PrinterStations drawn from providers captured at
 * construction. create wraps the three providers. get resolves them on each call, and newInstance
 * hands the values straight to the monitor constructor, so both ways of building a monitor end in
 * the same call.
 */
package com.squareup.features.connected.peripheral.monitoring.printer;

import com.squareup.print.PrintSpooler;
import com.squareup.print.PrinterStations;
import com.squareup.printers.HardwarePrinterTrackerV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterPeripheralMonitor_Factory implements Factory<PrinterPeripheralMonitor> {
  private final Provider<HardwarePrinterTrackerV2> printerTrackerProvider;

  private final Provider<PrintSpooler> printSpoolerProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  public PrinterPeripheralMonitor_Factory(
      Provider<HardwarePrinterTrackerV2> printerTrackerProvider,
      Provider<PrintSpooler> printSpoolerProvider, Provider<PrinterStations> printerStationsProvider) {
    this.printerTrackerProvider = printerTrackerProvider;
    this.printSpoolerProvider = printSpoolerProvider;
    this.printerStationsProvider = printerStationsProvider;
  }

  @Override
  public PrinterPeripheralMonitor get() {
    // Nothing is cached here: two get calls build two separate monitors, even when the providers
    // return the same tracker, spooler and stations.
    return newInstance(printerTrackerProvider.get(), printSpoolerProvider.get(), printerStationsProvider.get());
  }

  public static PrinterPeripheralMonitor_Factory create(
      Provider<HardwarePrinterTrackerV2> printerTrackerProvider,
      Provider<PrintSpooler> printSpoolerProvider, Provider<PrinterStations> printerStationsProvider) {
    return new PrinterPeripheralMonitor_Factory(printerTrackerProvider, printSpoolerProvider, printerStationsProvider);
  }

  /**
   * get uses this method, and it can also be called on its own when the three dependencies are
   * already in hand.
   */
  public static PrinterPeripheralMonitor newInstance(HardwarePrinterTrackerV2 printerTracker,
      PrintSpooler printSpooler, PrinterStations printerStations) {
    return new PrinterPeripheralMonitor(printerTracker, printSpooler, printerStations);
  }
}
