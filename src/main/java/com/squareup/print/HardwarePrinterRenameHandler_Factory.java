/*
 * Builds a HardwarePrinterRenameHandler for Dagger. It resolves the printer stations and tracker
 * providers on each get and passes them to newInstance. newInstance can reach the handler's
 * package-private constructor because both share a package. create only stores the two providers.
 * Construction has no side effects, because the handler subscribes only when onEnterScope runs.
 */
package com.squareup.print;

import com.squareup.printers.HardwarePrinterTrackerV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardwarePrinterRenameHandler_Factory implements Factory<HardwarePrinterRenameHandler> {
  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider;

  public HardwarePrinterRenameHandler_Factory(Provider<PrinterStations> printerStationsProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider) {
    this.printerStationsProvider = printerStationsProvider;
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
  }

  @Override
  public HardwarePrinterRenameHandler get() {
    // Each call builds a new handler; nothing is cached here.
    return newInstance(printerStationsProvider.get(), hardwarePrinterTrackerProvider.get());
  }

  public static HardwarePrinterRenameHandler_Factory create(
      Provider<PrinterStations> printerStationsProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider) {
    return new HardwarePrinterRenameHandler_Factory(printerStationsProvider, hardwarePrinterTrackerProvider);
  }

  public static HardwarePrinterRenameHandler newInstance(PrinterStations printerStations,
      HardwarePrinterTrackerV2 hardwarePrinterTrackerV2) {
    return new HardwarePrinterRenameHandler(printerStations, hardwarePrinterTrackerV2);
  }
}
