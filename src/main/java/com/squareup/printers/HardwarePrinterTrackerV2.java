package com.squareup.printers;

import io.reactivex.Observable;
import java.util.Set;

/** Keeps track of the hardware printers the device can reach, and tells when they come and go. */
public interface HardwarePrinterTrackerV2 {
  void initialize();

  void destroy();

  /** The hardware info last seen for the printer, even when it is gone now; null if never seen. */
  HardwarePrinter.HardwareInfo getCachedHardwareInfo(String hardwarePrinterId);

  /** The printer, while it is available; else null. */
  HardwarePrinter getPrinter(String hardwarePrinterId);

  /** The available printers, again whenever they change. */
  Observable<Set<HardwarePrinter>> getAvailablePrinters();

  /** The printers available now. */
  Set<HardwarePrinter> availablePrinters();

  Observable<PrinterConnectionChanged> getPrintersConnectionChanged();
}
