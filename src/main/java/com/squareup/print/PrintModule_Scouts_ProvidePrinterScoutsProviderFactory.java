/*
 * Dagger factory for the PrinterScoutsProvider in the nested Scouts module. On each get() it
 * fetches the TCP scout, the USB scout and the Epson scout helper, in that order, and passes them
 * to PrintModule.Scouts.providePrinterScoutsProvider. That method builds a new set from them, so
 * each get() returns a provider with its own set. A null result raises a NullPointerException.
 */
package com.squareup.print;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintModule_Scouts_ProvidePrinterScoutsProviderFactory
    implements Factory<PrinterScoutsProvider> {
  /**
   * The scout providers are kept unresolved, so no scout or executor is created until get() runs.
   */
  private final Provider<StarMicronicsTcpScout> starMicronicsTcpScoutProvider;

  private final Provider<StarMicronicsUsbScout> starMicronicsUsbScoutProvider;

  private final Provider<EpsonPrinterScouts> epsonPrinterScoutsProvider;

  public PrintModule_Scouts_ProvidePrinterScoutsProviderFactory(
      Provider<StarMicronicsTcpScout> starMicronicsTcpScoutProvider,
      Provider<StarMicronicsUsbScout> starMicronicsUsbScoutProvider,
      Provider<EpsonPrinterScouts> epsonPrinterScoutsProvider) {
    this.starMicronicsTcpScoutProvider = starMicronicsTcpScoutProvider;
    this.starMicronicsUsbScoutProvider = starMicronicsUsbScoutProvider;
    this.epsonPrinterScoutsProvider = epsonPrinterScoutsProvider;
  }

  @Override
  public PrinterScoutsProvider get() {
    // Fetching the USB and TCP scout providers here can create new scouts, each with its own
    // executor, on every call.
    return providePrinterScoutsProvider(
        starMicronicsTcpScoutProvider.get(),
        starMicronicsUsbScoutProvider.get(),
        epsonPrinterScoutsProvider.get());
  }

  public static PrintModule_Scouts_ProvidePrinterScoutsProviderFactory create(
      Provider<StarMicronicsTcpScout> starMicronicsTcpScoutProvider,
      Provider<StarMicronicsUsbScout> starMicronicsUsbScoutProvider,
      Provider<EpsonPrinterScouts> epsonPrinterScoutsProvider) {
    // The static entry point a component uses; it stores the three providers.
    return new PrintModule_Scouts_ProvidePrinterScoutsProviderFactory(
        starMicronicsTcpScoutProvider, starMicronicsUsbScoutProvider, epsonPrinterScoutsProvider);
  }

  public static PrinterScoutsProvider providePrinterScoutsProvider(
      StarMicronicsTcpScout starMicronicsTcpScout,
      StarMicronicsUsbScout starMicronicsUsbScout,
      EpsonPrinterScouts epsonPrinterScouts) {
    // Calls the nested module's method and throws a NullPointerException if it returned null.
    return Preconditions.checkNotNullFromProvides(
        PrintModule.Scouts.providePrinterScoutsProvider(
            starMicronicsTcpScout, starMicronicsUsbScout, epsonPrinterScouts));
  }
}
