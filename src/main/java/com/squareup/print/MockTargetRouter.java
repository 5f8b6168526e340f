/*
 * Test double for PrintTargetRouter that ignores the target id and the test-print flag. It returns
 * whatever result was last set through setNextResult, paired with one of the two printers fixed at
 * construction.
 */
package com.squareup.print;

import com.squareup.printers.HardwarePrinter;

import kotlin.Pair;

public class MockTargetRouter implements PrintTargetRouter {

  private final HardwarePrinter printerToFind;
  private final HardwarePrinter printerFound;
  private PrintTargetRouter.RouteResult routeResult;

  public MockTargetRouter(HardwarePrinter printerToFind, HardwarePrinter printerFound) {
    this.printerToFind = printerToFind;
    this.printerFound = printerFound;
  }

  @Override public Pair<RouteResult, HardwarePrinter> retrieveHardwarePrinterFromTarget(
      String printTargetId, boolean forTestPrint) {
    // setNextResult must be called before the first lookup, since switching on a null routeResult
    // throws NullPointerException. The result stays until replaced, so later lookups repeat it.
    switch (routeResult) {
      case TARGET_DOES_NOT_EXIST:
      case TARGET_HAS_NO_HARDWARE_PRINTER:
        return new Pair<>(routeResult, null);
      case TARGETED_HARDWARE_PRINTER_AVAILABLE:
        return new Pair<>(routeResult, printerFound);
      case TARGETED_HARDWARE_PRINTER_UNAVAILABLE:
        // The unavailable case returns printerToFind, the targeted printer, rather than
        // printerFound.
        return new Pair<>(routeResult, printerToFind);
      default:
        throw new IllegalStateException("Cannot understand routeResult " + routeResult);
    }
  }

  public void setNextResult(PrintTargetRouter.RouteResult result) {
    this.routeResult = result;
  }
}
