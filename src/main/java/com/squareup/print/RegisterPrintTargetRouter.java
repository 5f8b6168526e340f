/*
 * Resolves a print target id to a hardware printer together with a RouteResult that says whether
 * and why it was found. A test print looks the id up directly in the hardware printer tracker. Any
 * other print treats the id as a printer station id and follows that station's selected hardware
 * printer through the tracker. The returned printer is null unless the result is
 * TARGETED_HARDWARE_PRINTER_AVAILABLE.
 */
package com.squareup.print;

import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.HardwarePrinterTrackerV2;

import javax.inject.Inject;

import kotlin.Pair;

public class RegisterPrintTargetRouter implements PrintTargetRouter {

  private final PrinterStations printerStations;
  private final HardwarePrinterTrackerV2 hardwarePrinterTracker;

  @Inject public RegisterPrintTargetRouter(PrinterStations printerStations,
      HardwarePrinterTrackerV2 hardwarePrinterTracker) {
    this.printerStations = printerStations;
    this.hardwarePrinterTracker = hardwarePrinterTracker;
  }

  @Override public Pair<RouteResult, HardwarePrinter> retrieveHardwarePrinterFromTarget(
      String printerTargetId, boolean forTestPrint) {
    // A test print targets a hardware printer id directly.
    if (forTestPrint) {
      return getHardwarePrinterById(printerTargetId);
    }

    // Otherwise the target is treated as a printer station id.
    return getHardwarePrinterForTarget(printerTargetId);
  }

  /**
   * Looks the id up directly as a hardware printer id, but reports a miss as
   * TARGET_HAS_NO_HARDWARE_PRINTER rather than TARGETED_HARDWARE_PRINTER_UNAVAILABLE.
   */
  private Pair<RouteResult, HardwarePrinter> routeForOldPrintingInfrastructure(String targetId) {
    HardwarePrinter hardwarePrinter = hardwarePrinterTracker.getPrinter(targetId);

    RouteResult result = hardwarePrinter == null
        ? RouteResult.TARGET_HAS_NO_HARDWARE_PRINTER
        : RouteResult.TARGETED_HARDWARE_PRINTER_AVAILABLE;
    return new Pair<>(result, hardwarePrinter);
  }

  /**
   * A miss in the tracker is reported as TARGETED_HARDWARE_PRINTER_UNAVAILABLE with a null
   * printer.
   */
  private Pair<RouteResult, HardwarePrinter> getHardwarePrinterById(String hardwarePrinterId) {
    HardwarePrinter hardwarePrinter = hardwarePrinterTracker.getPrinter(hardwarePrinterId);

    RouteResult result = hardwarePrinter == null
        ? RouteResult.TARGETED_HARDWARE_PRINTER_UNAVAILABLE
        : RouteResult.TARGETED_HARDWARE_PRINTER_AVAILABLE;
    return new Pair<>(result, hardwarePrinter);
  }

  /**
   * Three outcomes other than success: an unknown station gives TARGET_DOES_NOT_EXIST, a station
   * with no selection gives TARGET_HAS_NO_HARDWARE_PRINTER, and a selected printer missing from
   * the tracker gives TARGETED_HARDWARE_PRINTER_UNAVAILABLE.
   */
  private Pair<RouteResult, HardwarePrinter> getHardwarePrinterForTarget(String printerTargetId) {
    PrinterStation station = printerStations.getPrinterStationById(printerTargetId);

    // Starting at null keeps the printer null in both early-failure branches, which never query
    // the tracker.
    HardwarePrinter hardwarePrinter = null;
    RouteResult result;
    if (station == null) {
      result = RouteResult.TARGET_DOES_NOT_EXIST;
    } else if (!station.hasHardwarePrinterSelected()) {
      result = RouteResult.TARGET_HAS_NO_HARDWARE_PRINTER;
    } else {
      String selectedHardwarePrinterId = station.getSelectedHardwarePrinterId();

      hardwarePrinter = hardwarePrinterTracker.getPrinter(selectedHardwarePrinterId);

      result = hardwarePrinter == null
          ? RouteResult.TARGETED_HARDWARE_PRINTER_UNAVAILABLE
          : RouteResult.TARGETED_HARDWARE_PRINTER_AVAILABLE;
    }

    return new Pair<>(result, hardwarePrinter);
  }
}
