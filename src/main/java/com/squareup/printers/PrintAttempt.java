package com.squareup.printers;

import com.squareup.cdx.analytics.PeripheralAnalytics;

/**
 * One attempt to print a job (or to open the cash drawer): how it ended, on which printer, how
 * many tries it took to get the printer's port and how long, and the printer's own report.
 */
public final class PrintAttempt {
  /** How an attempt ended. */
  public enum Result {
    NOT_YET_ATTEMPTED,
    SUCCESS,
    /** The job's target no longer exists. */
    TARGET_UNRESOLVABLE,
    /** The job's target has no printer assigned. */
    TARGET_HAS_NO_PRINTER,
    /** The target's printer isn't connected. */
    HARDWARE_PRINTER_NOT_AVAILABLE,
    PRINTER_BUSY_FAILURE,
    PRINTER_OFFLINE_ERROR,
    PRINTER_COVER_OPEN,
    PRINTER_PAPER_EMPTY,
    PRINTER_PAPER_JAM_ERROR,
    PRINTER_CUTTER_ERROR,
    PRINTER_MECH_ERROR,
    PRINTER_RECEIVE_BUFFER_OVERFLOW_ERROR,
    PRINTER_UNRECOVERABLE_ERROR,
    /** The printer's state after the attempt is unknown (e.g. it timed out). */
    UNRELIABLE_FAILURE
  }

  /** The attempt of a job that hasn't been tried yet. */
  public static final PrintAttempt NOT_YET_ATTEMPTED = new PrintAttempt(Result.NOT_YET_ATTEMPTED,
      null, null);

  public final Result result;
  public final HardwarePrinter.HardwareInfo hardwareInfo;
  public final int portAcquisitionAttempts;
  public final long portAcquisitionDurationMs;
  public final String errorMessage;
  public final String vendorSpecificResult;
  public final PrintTimingData printTimingData;

  public PrintAttempt(Result result, HardwarePrinter.HardwareInfo hardwareInfo,
      PrintTimingData printTimingData) {
    this(result, hardwareInfo, 0, 0L, null, null, printTimingData);
  }

  public PrintAttempt(Result result, HardwarePrinter.HardwareInfo hardwareInfo,
      int portAcquisitionAttempts, long portAcquisitionDurationMs, String errorMessage,
      String vendorSpecificResult, PrintTimingData printTimingData) {
    this.result = result;
    this.hardwareInfo = hardwareInfo;
    this.portAcquisitionAttempts = portAcquisitionAttempts;
    this.portAcquisitionDurationMs = portAcquisitionDurationMs;
    this.errorMessage = errorMessage;
    this.vendorSpecificResult = vendorSpecificResult;
    this.printTimingData = printTimingData;
  }

  public PeripheralAnalytics.PrintAttemptAnalytics getAnalytics() {
    return new PeripheralAnalytics.PrintAttemptAnalytics(
        hardwareInfo != null ? hardwareInfo.getAnalytics() : null,
        printTimingData != null ? printTimingData.getAnalytics() : null,
        errorMessage,
        vendorSpecificResult,
        portAcquisitionAttempts,
        portAcquisitionDurationMs);
  }

  @Override public String toString() {
    return "PrintAttempt{" + result + ", printer=" + hardwareInfo + ", error=" + errorMessage + "}";
  }
}
