package com.squareup.ui.settings.printerstations.station;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * Base for screens inside a PrinterStationScope; returns that scope as the parent key.
 */
public abstract class InPrinterStationScope extends RegisterTreeKey {
  /**
   * The enclosing scope; subclasses must parcel it themselves, as ConfirmNameOptionDialogScreen
   * writes it first.
   */
  public final PrinterStationScope printerStationFlow;

  protected InPrinterStationScope(PrinterStationScope printerStationFlow) {
    this.printerStationFlow = printerStationFlow;
  }

  /**
   * Final, so every subclass stays nested under the scope it was built with.
   */
  @Override public final Object getParentKey() {
    return printerStationFlow;
  }
}
