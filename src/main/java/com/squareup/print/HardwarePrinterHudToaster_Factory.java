/*
 * Builds a HardwarePrinterHudToaster for Dagger. get resolves the toaster, resources, printer
 * stations and tracker providers afresh and hands them to newInstance, which calls the injected
 * constructor. create only stores the providers. No instance is kept, so reuse of a toaster
 * depends on whoever holds this factory. Building a toaster has no side effects, because it
 * subscribes only when onEnterScope runs.
 */
package com.squareup.print;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardwarePrinterHudToaster_Factory implements Factory<HardwarePrinterHudToaster> {
  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<Res> resProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  /**
   * Must be the tracker whose connection events should produce toasts, since the toaster
   * subscribes to its stream.
   */
  private final Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider;

  public HardwarePrinterHudToaster_Factory(Provider<HudToaster> hudToasterProvider,
      Provider<Res> resProvider, Provider<PrinterStations> printerStationsProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider) {
    this.hudToasterProvider = hudToasterProvider;
    this.resProvider = resProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
  }

  @Override
  public HardwarePrinterHudToaster get() {
    // Each call builds a new toaster from freshly resolved dependencies.
    return newInstance(hudToasterProvider.get(), resProvider.get(), printerStationsProvider.get(), hardwarePrinterTrackerProvider.get());
  }

  public static HardwarePrinterHudToaster_Factory create(Provider<HudToaster> hudToasterProvider,
      Provider<Res> resProvider, Provider<PrinterStations> printerStationsProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider) {
    return new HardwarePrinterHudToaster_Factory(hudToasterProvider, resProvider, printerStationsProvider, hardwarePrinterTrackerProvider);
  }

  public static HardwarePrinterHudToaster newInstance(HudToaster hudToaster, Res res,
      PrinterStations printerStations, HardwarePrinterTrackerV2 hardwarePrinterTracker) {
    return new HardwarePrinterHudToaster(hudToaster, res, printerStations, hardwarePrinterTracker);
  }
}
