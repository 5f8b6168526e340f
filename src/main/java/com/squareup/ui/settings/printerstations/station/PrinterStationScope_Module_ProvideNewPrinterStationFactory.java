/*
 * Exposes the module's provideNewPrinterStation result as a Boolean binding, which the printer
 * station factory in this package takes as its isNewPrinterStation input.
 */
package com.squareup.ui.settings.printerstations.station;

import dagger.internal.Factory;

public final class PrinterStationScope_Module_ProvideNewPrinterStationFactory implements Factory<Boolean> {
  private final PrinterStationScope.Module module;

  public PrinterStationScope_Module_ProvideNewPrinterStationFactory(PrinterStationScope.Module module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNewPrinterStation(module);
  }

  public static PrinterStationScope_Module_ProvideNewPrinterStationFactory create(PrinterStationScope.Module module) {
    return new PrinterStationScope_Module_ProvideNewPrinterStationFactory(module);
  }

  /**
   * The primitive boolean is autoboxed when get returns it.
   */
  public static boolean provideNewPrinterStation(PrinterStationScope.Module instance) {
    return instance.provideNewPrinterStation();
  }
}
