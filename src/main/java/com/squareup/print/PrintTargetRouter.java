package com.squareup.print;

import com.squareup.printers.HardwarePrinter;
import kotlin.Pair;

/** Finds the hardware printer a print target (a station, or a printer for a test print) uses. */
public interface PrintTargetRouter {
  enum RouteResult {
    TARGETED_HARDWARE_PRINTER_AVAILABLE,
    TARGETED_HARDWARE_PRINTER_UNAVAILABLE,
    TARGET_DOES_NOT_EXIST,
    TARGET_HAS_NO_HARDWARE_PRINTER
  }

  /**
   * The printer of the target {@code printerTargetId}, with whether it can print now; for a test
   * print the id is the hardware printer's own.
   */
  Pair<RouteResult, HardwarePrinter> retrieveHardwarePrinterFromTarget(String printerTargetId,
      boolean forTestPrint);
}
