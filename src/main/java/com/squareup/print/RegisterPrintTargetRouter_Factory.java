/*
 * Dagger factory that builds a RegisterPrintTargetRouter from providers of its printer stations
 * and hardware printer tracker. It offers a static create to wrap the two providers and a static
 * newInstance for direct construction.
 */
package com.squareup.print;

import com.squareup.printers.HardwarePrinterTrackerV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPrintTargetRouter_Factory
    implements Factory<RegisterPrintTargetRouter> {
  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider;

  public RegisterPrintTargetRouter_Factory(
      Provider<PrinterStations> printerStationsProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider) {
    this.printerStationsProvider = printerStationsProvider;
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
  }

  @Override
  public RegisterPrintTargetRouter get() {
    // Each call pulls current values from both providers and constructs a new router; this factory
    // holds no cached instance.
    return newInstance(
        printerStationsProvider.get(), hardwarePrinterTrackerProvider.get());
  }

  public static RegisterPrintTargetRouter_Factory create(
      Provider<PrinterStations> printerStationsProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider) {
    return new RegisterPrintTargetRouter_Factory(
        printerStationsProvider, hardwarePrinterTrackerProvider);
  }

  /**
   * Takes the dependencies themselves rather than providers, so the router can be built without
   * going through get().
   */
  public static RegisterPrintTargetRouter newInstance(PrinterStations printerStations,
      HardwarePrinterTrackerV2 hardwarePrinterTracker) {
    return new RegisterPrintTargetRouter(printerStations, hardwarePrinterTracker);
  }
}
