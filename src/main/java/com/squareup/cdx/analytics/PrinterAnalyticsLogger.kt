/*
 * Declares the printer analytics contract that printer, station and print-job code reports
 * through. Callbacks carry one of several PeripheralAnalytics payloads: station configuration for
 * setup and settings, print job data for printed documents and target errors, printer data for
 * connection and debugging, and print attempt data for printer-driven drawer openings.
 * Split-ticket printing and station creation pass only plain values or nothing.
 */
package com.squareup.cdx.analytics

/**
 * NoopPrinterAnalyticsLogger implements every member, so any method added here must also be added
 * there.
 */
interface PrinterAnalyticsLogger {
  // Printer station logging
  fun logCreatePrinterStation()
  fun logSavePrinterStation(printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics)
  fun logEditPrinterStation(printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics)
  fun logDeletePrinterStation(printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics)
  // Printer station configuration
  fun logPrinterSettingEnablePrintReceipts(
    printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics,
    toggleOption: String
  )
  /**
   * Unlike the print-receipts setting, this callback also carries a Boolean alongside the toggle
   * option.
   */
  fun logPrinterSettingFieldToggle(
    printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics,
    toggleOption: String,
    isChecked: Boolean
  )
  // Printing tickets
  fun logSplitTicketPrintAll(printedFromClick: Int, previouslyPrinted: Int)

  // Logging print jobs
  fun logAuthSlipPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)
  /**
   * Each document-type callback takes the same PrintJobAnalytics payload; only the method chosen
   * distinguishes the kind of document.
   */
  fun logAuthSlipCopyPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)
  fun logReceiptPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)
  fun logTicketPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)
  fun logTicketStubPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)
  fun logVoidTicketPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)
  fun logPrintFailed(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)
  fun logPrintJobEnqueued(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)
  /**
   * Test prints are described by station configuration, not by a PrintJobAnalytics payload.
   */
  fun logPrintTest(printerStationConfigurationAnalytics: PeripheralAnalytics.PrinterStationConfigurationAnalytics)

  // Printer-side errors
  fun logTargetHardwarePrinterUnavailable(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)
  /**
   * These target errors share the job-level payload, so the failing job is identified rather than
   * the printer.
   */
  fun logTargetDoesNotExist(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)
  fun logTargetHasNoHardwarePrinter(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics)

  // Debugging printer
  fun logPrinterDisconnectPingHistory(
    printerAnalytics: PeripheralAnalytics.PrinterAnalytics,
    pingHistory: String
  )

  /**
   * Takes one printer plus a list of associated station analytics in a single call, rather than
   * one call per station.
   */
  fun logPrintingServiceConnected(
    printerAnalytics: PeripheralAnalytics.PrinterAnalytics,
    associatedPrinterStationsAnalytics: List<PeripheralAnalytics.PrinterStationAnalytics>
  )

  fun logPrintingServiceDisconnected(
    printerAnalytics: PeripheralAnalytics.PrinterAnalytics,
    associatedPrinterStationsAnalytics: List<PeripheralAnalytics.PrinterStationAnalytics>
  )

  /**
   * The only callback that takes PrintAttemptAnalytics instead of job-level or printer-level data.
   */
  fun logPrinterDrivenCashDrawerOpened(printAttemptAnalytics: PeripheralAnalytics.PrintAttemptAnalytics)
}
