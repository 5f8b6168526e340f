/*
 * Dagger Factory for PrinterStationsSection.ListEntry. It stores four providers, and get() reads
 * each one once and passes the values to newInstance. That calls the public constructor, which
 * fixes the grouping to HARDWARE. create only wraps the providers and reads none of them.
 */
package com.squareup.ui.settings.printerstations;

import com.squareup.print.PrinterStations;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterStationsSection_ListEntry_Factory implements Factory<PrinterStationsSection.ListEntry> {
  /**
   * Providers are stored instead of values, so each get() call reads them again.
   */
  private final Provider<PrinterStationsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  public PrinterStationsSection_ListEntry_Factory(Provider<PrinterStationsSection> sectionProvider,
      Provider<Res> resProvider, Provider<Device> deviceProvider,
      Provider<PrinterStations> printerStationsProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.printerStationsProvider = printerStationsProvider;
  }

  @Override
  public PrinterStationsSection.ListEntry get() {
    // Providers are read in constructor order: section, resources, device, then printer stations.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), printerStationsProvider.get());
  }

  public static PrinterStationsSection_ListEntry_Factory create(
      Provider<PrinterStationsSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<PrinterStations> printerStationsProvider) {
    return new PrinterStationsSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider, printerStationsProvider);
  }

  public static PrinterStationsSection.ListEntry newInstance(PrinterStationsSection section, Res res, Device device,
      PrinterStations printerStations) {
    // Uses the four-argument constructor, so entries built here always get the HARDWARE grouping
    // and never reach the protected constructor.
    return new PrinterStationsSection.ListEntry(section, res, device, printerStations);
  }
}
