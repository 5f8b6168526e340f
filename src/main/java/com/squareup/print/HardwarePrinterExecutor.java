package com.squareup.print;

import com.squareup.printers.HardwarePrinter;

/** Runs print work on a hardware printer that one job at a time may claim. */
public interface HardwarePrinterExecutor {
  /**
   * Claims {@code hardwarePrinter}, runs {@code work} off the main thread, then
   * {@code afterWorkForMainThread} on it. The printer stays claimed until released.
   */
  void claimHardwarePrinterAndExecute(HardwarePrinter hardwarePrinter, Runnable work,
      Runnable afterWorkForMainThread);

  void releaseHardwarePrinter(HardwarePrinter hardwarePrinter);

  boolean isHardwarePrinterClaimed(HardwarePrinter hardwarePrinter);
}
