/*
 * Creates ConnectedPrintersLoggingProvider objects around a HardwarePrinterTrackerV2. create
 * stores the tracker provider, and each get reads it and passes the tracker through newInstance to
 * the constructor, returning a new instance per call.
 */
package com.squareup.connectedperipherals;

import com.squareup.printers.HardwarePrinterTrackerV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedPrintersLoggingProvider_Factory implements Factory<ConnectedPrintersLoggingProvider> {
  private final Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider;

  public ConnectedPrintersLoggingProvider_Factory(
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider) {
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
  }

  @Override
  public ConnectedPrintersLoggingProvider get() {
    return newInstance(hardwarePrinterTrackerProvider.get());
  }

  public static ConnectedPrintersLoggingProvider_Factory create(
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider) {
    return new ConnectedPrintersLoggingProvider_Factory(hardwarePrinterTrackerProvider);
  }

  /**
   * Static entry point for callers that already hold a tracker; it skips the provider and calls
   * the constructor directly.
   */
  public static ConnectedPrintersLoggingProvider newInstance(
      HardwarePrinterTrackerV2 hardwarePrinterTracker) {
    return new ConnectedPrintersLoggingProvider(hardwarePrinterTracker);
  }
}
