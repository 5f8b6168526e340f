package com.squareup.ui.settings.printerstations.station;

import com.squareup.printers.HardwarePrinter;

/**
 * Used for selectively inhibiting a printer from being an option for certain roles.
 */
public class PrinterRoleSupportChecker {
  private final boolean canPrintTextTicketStubs;
  private final boolean canPrintTextReceipts;

  private PrinterRoleSupportChecker(boolean canPrintTextTicketStubs, boolean canPrintTextReceipts) {
    this.canPrintTextTicketStubs = canPrintTextTicketStubs;
    this.canPrintTextReceipts = canPrintTextReceipts;
  }

  /**
   * Both text flags are false, so a printer with known hardware info must support raster mode for
   * stubs and receipts.
   */
  public static PrinterRoleSupportChecker rasterOnlyForTicketStubsAndReceipts() {
    return new PrinterRoleSupportChecker( /* ticket */ false,  /* receipt */false);
  }

  /**
   * Both text flags are true, so every printer passes for both roles whatever its hardware info.
   */
  public static PrinterRoleSupportChecker allRolesSupported() {
    return new PrinterRoleSupportChecker(true, true);
  }

  // Without hardware info the printer is allowed; otherwise it must support raster mode
  // unless text printing is allowed for the role.
  public boolean canPrintTicketStubs(HardwarePrinter.HardwareInfo info) {
    return canPrintTextTicketStubs || info == null || info.supportsRasterMode;
  }

  /**
   * Same rule as for ticket stubs, but using the receipt flag; a null info always passes.
   */
  public boolean canPrintReceipts(HardwarePrinter.HardwareInfo info) {
    return canPrintTextReceipts || info == null || info.supportsRasterMode;
  }
}
