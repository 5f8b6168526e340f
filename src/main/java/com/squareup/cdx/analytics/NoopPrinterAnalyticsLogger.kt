/*
 * Supplies a stateless singleton that satisfies every PrinterAnalyticsLogger callback by
 * discarding its arguments, so printer code can be given a logger that records nothing. Because it
 * is an object, all callers share one instance, and no call has side effects, return values or
 * ordering requirements. Any method added to the interface needs a matching empty override here,
 * or this object stops compiling.
 */
package com.squareup.cdx.analytics

/**
 * No-op implementation of [PrinterAnalyticsLogger].
 */
object NoopPrinterAnalyticsLogger :
  PrinterAnalyticsLogger {
  /**
   * Station save, delete and edit events are dropped without reading the configuration argument.
   */
  override fun logSavePrinterStation(printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics) {}

  override fun logDeletePrinterStation(printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics) {}

  override fun logEditPrinterStation(printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics) {}

  /**
   * The toggle option is ignored, so no string value changes the outcome.
   */
  override fun logPrinterSettingEnablePrintReceipts(
    printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics,
    toggleOption: String
  ) {}

  override fun logPrinterSettingFieldToggle(
    printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics,
    toggleOption: String,
    isChecked: Boolean
  ) {}

  override fun logCreatePrinterStation() {}

  /**
   * Both counts are discarded unchecked, so zero or negative values are accepted like any other.
   */
  override fun logSplitTicketPrintAll(
    printedFromClick: Int,
    previouslyPrinted: Int
  ) {}

  /**
   * This and the other print job callbacks below never inspect their PrintJobAnalytics payload.
   */
  override fun logAuthSlipPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}

  override fun logAuthSlipCopyPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}

  override fun logReceiptPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}

  override fun logTicketPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}

  override fun logTicketStubPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}

  override fun logVoidTicketPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}

  /**
   * The ping history string is dropped without being parsed.
   */
  override fun logPrinterDisconnectPingHistory(
    printerAnalytics: PeripheralAnalytics.PrinterAnalytics,
    pingHistory: String
  ) {}

  override fun logTargetDoesNotExist(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}

  override fun logTargetHardwarePrinterUnavailable(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}

  override fun logTargetHasNoHardwarePrinter(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}
  /**
   * Connection and disconnection ignore both the printer and its station list, so the size of the
   * list makes no difference.
   */
  override fun logPrintingServiceConnected(
    printerAnalytics: PeripheralAnalytics.PrinterAnalytics,
    associatedPrinterStationsAnalytics: List<PeripheralAnalytics.PrinterStationAnalytics>
  ) {
  }

  override fun logPrintingServiceDisconnected(
    printerAnalytics: PeripheralAnalytics.PrinterAnalytics,
    associatedPrinterStationsAnalytics: List<PeripheralAnalytics.PrinterStationAnalytics>
  ) {}

  override fun logPrintJobEnqueued(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}

  override fun logPrintFailed(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics) {}

  override fun logPrintTest(printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics) {}

  /**
   * Printer-driven cash drawer openings are dropped as well; the print attempt data is never read.
   */
  override fun logPrinterDrivenCashDrawerOpened(printAttemptAnalytics: PeripheralAnalytics.PrintAttemptAnalytics) {}
}
