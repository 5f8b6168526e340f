/*
 * Dagger factory that makes PrinterScoutResultCache instances, each built around a
 * HardwarePrinterTracker taken from its provider.
 */
package com.squareup.print;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterScoutResultCache_Factory implements Factory<PrinterScoutResultCache> {
  private final Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider;

  public PrinterScoutResultCache_Factory(
      Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider) {
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
  }

  @Override
  public PrinterScoutResultCache get() {
    // Asks the provider for a tracker on every call, and newInstance always constructs, so each
    // get returns a new cache rather than a shared one.
    return newInstance(hardwarePrinterTrackerProvider.get());
  }

  public static PrinterScoutResultCache_Factory create(
      Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider) {
    return new PrinterScoutResultCache_Factory(hardwarePrinterTrackerProvider);
  }

  public static PrinterScoutResultCache newInstance(HardwarePrinterTracker hardwarePrinterTracker) {
    return new PrinterScoutResultCache(hardwarePrinterTracker);
  }
}
