/*
 * Produces the PrinterStation for this scope by resolving the station list, the station factory
 * and the new-station flag, then passing them to the module's providePrinterStation. The flag
 * comes from the Boolean binding in this package and is unboxed on the way in. The result goes
 * through a null check, so the module method must not return null here.
 */
package com.squareup.ui.settings.printerstations.station;

import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStationFactory;
import com.squareup.print.PrinterStations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrinterStationScope_Module_ProvidePrinterStationFactory implements Factory<PrinterStation> {
  private final PrinterStationScope.Module module;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<PrinterStationFactory> printerStationFactoryProvider;

  /**
   * The value is unboxed to a boolean in get, so a null from this provider would throw a
   * NullPointerException before the module is reached.
   */
  private final Provider<Boolean> isNewPrinterStationProvider;

  public PrinterStationScope_Module_ProvidePrinterStationFactory(PrinterStationScope.Module module,
      Provider<PrinterStations> printerStationsProvider,
      Provider<PrinterStationFactory> printerStationFactoryProvider,
      Provider<Boolean> isNewPrinterStationProvider) {
    this.module = module;
    this.printerStationsProvider = printerStationsProvider;
    this.printerStationFactoryProvider = printerStationFactoryProvider;
    this.isNewPrinterStationProvider = isNewPrinterStationProvider;
  }

  @Override
  public PrinterStation get() {
    return providePrinterStation(module, printerStationsProvider.get(), printerStationFactoryProvider.get(), isNewPrinterStationProvider.get());
  }

  public static PrinterStationScope_Module_ProvidePrinterStationFactory create(PrinterStationScope.Module module,
      Provider<PrinterStations> printerStationsProvider,
      Provider<PrinterStationFactory> printerStationFactoryProvider,
      Provider<Boolean> isNewPrinterStationProvider) {
    return new PrinterStationScope_Module_ProvidePrinterStationFactory(module, printerStationsProvider, printerStationFactoryProvider, isNewPrinterStationProvider);
  }

  public static PrinterStation providePrinterStation(PrinterStationScope.Module instance,
      PrinterStations printerStations, PrinterStationFactory printerStationFactory,
      boolean isNewPrinterStation) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null station never reaches anything that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.providePrinterStation(printerStations, printerStationFactory, isNewPrinterStation));
  }
}
