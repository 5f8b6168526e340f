/*
 * Turns printer and printer-station actions into analytics events and sends them through the
 * injected Analytics in up to two event formats. Every public method picks a pair of companion
 * factories, one building the ES1 event and one the ES2 event. It hands that pair, with its own
 * arguments, to a private helper that fits those argument types. Each helper queries two Features
 * flags on every call: it logs the ES1 event unless DISABLE_ES1_LOGGING is enabled, then logs the
 * ES2 event if CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2 is enabled. The class keeps no state beyond
 * its two injected dependencies, and its methods need no particular call order.
 */
package com.squareup.cdx.analytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cdx.analytics.PeripheralAnalytics.PrintAttemptAnalytics
import com.squareup.cdx.analytics.PeripheralAnalytics.PrintJobAnalytics
import com.squareup.cdx.analytics.PeripheralAnalytics.PrinterAnalytics
import com.squareup.cdx.analytics.PeripheralAnalytics.PrinterStationAnalytics
import com.squareup.cdx.analytics.PeripheralAnalytics.PrinterStationConfigurationAnalytics
import com.squareup.cdx.analytics.events.PrintAttemptEs1Event
import com.squareup.cdx.analytics.events.PrintFinishedEs1Event
import com.squareup.cdx.analytics.events.PrintStatusEs1Event
import com.squareup.cdx.analytics.events.PrinterEs1Event
import com.squareup.cdx.analytics.events.PrinterEs2Event
import com.squareup.cdx.analytics.events.PrinterSplitTicketPrintAllEs1Event
import com.squareup.cdx.analytics.events.PrinterStationEs1Event
import com.squareup.dagger.AppScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2
import com.squareup.settings.server.Features.Feature.DISABLE_ES1_LOGGING
import javax.inject.Inject

// Binds this to PrinterAnalyticsLogger in the app scope.
@ContributesBinding(AppScope::class)
class RealPrinterAnalyticsLogger @Inject constructor(
  private val analytics: Analytics,
  private val features: Features,
) : PrinterAnalyticsLogger {
  /**
   * The configuration and isChecked reach only the ES1 factory; the ES2 factory receives
   * toggleOption alone.
   */
  override fun logPrinterSettingFieldToggle(
    printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics,
    toggleOption: String,
    isChecked: Boolean
  ) {
    logToggle(
      analytics,
      printerStationConfigurationAnalytics,
      toggleOption,
      isChecked,
      PrinterStationEs1Event.Companion::forPrinterSettingFieldToggle,
      PrinterEs2Event.Companion::forPrinterSettingFieldToggle
    )
  }

  /**
   * Follows the toggle flow without a checked state: the ES1 factory gets the configuration and
   * option, the ES2 factory only the option.
   */
  override fun logPrinterSettingEnablePrintReceipts(
    printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics,
    toggleOption: String
  ) {
    logReceipt(
      analytics,
      printerStationConfigurationAnalytics,
      toggleOption,
      PrinterStationEs1Event.Companion::forPrinterSettingEnablePrintReceipts,
      PrinterEs2Event.Companion::forPrinterSettingEnablePrintReceipts
    )
  }

  /**
   * This and the next three station actions share logPrinterStation, which gives the configuration
   * to the ES1 factory and nothing to the ES2 factory; only the factory pair tells the four apart.
   */
  override fun logPrintTest(printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics) =
    logPrinterStation(
      analytics,
      printerStationConfigurationAnalytics,
      PrinterStationEs1Event.Companion::forPrintTest,
      PrinterEs2Event.Companion::forPrintTest
    )

  override fun logSavePrinterStation(printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics) =
    logPrinterStation(
      analytics,
      printerStationConfigurationAnalytics,
      PrinterStationEs1Event.Companion::forSavePrinterStation,
      PrinterEs2Event.Companion::forSavePrinterStation
    )

  override fun logDeletePrinterStation(printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics) =
    logPrinterStation(
      analytics,
      printerStationConfigurationAnalytics,
      PrinterStationEs1Event.Companion::forDeletePrinterStation,
      PrinterEs2Event.Companion::forDeletePrinterStation
    )

  override fun logEditPrinterStation(printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics) =
    logPrinterStation(
      analytics,
      printerStationConfigurationAnalytics,
      PrinterStationEs1Event.Companion::forEditPrinterStation,
      PrinterEs2Event.Companion::forEditPrinterStation
    )

  /**
   * With no input at all, both events come entirely from their factories through logCreateStation.
   */
  override fun logCreatePrinterStation() =
    logCreateStation(
      analytics,
      PrinterStationEs1Event.Companion::forCreatePrinterStation,
      PrinterEs2Event.Companion::forCreatePrinterStation
    )

  /**
   * Print-job events go through logPrintJob, where both factories receive the same
   * PrintJobAnalytics. Enqueue uses a PrintStatusEs1Event factory while the outcome methods below
   * use PrintFinishedEs1Event factories. Both fit logPrintJob's parameter, which expects a
   * function returning PrinterEs1Event, so each must be a PrinterEs1Event subtype.
   */
  override fun logPrintJobEnqueued(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintStatusEs1Event.Companion::forPrintEnqueued,
      PrinterEs2Event.Companion::forPrintEnqueued
    )

  override fun logAuthSlipPrinted(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintFinishedEs1Event.Companion::forAuthSlipPrinted,
      PrinterEs2Event.Companion::forAuthSlipPrinted
    )

  override fun logAuthSlipCopyPrinted(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintFinishedEs1Event.Companion::forAuthSlipCopyPrinted,
      PrinterEs2Event.Companion::forAuthSlipCopyPrinted
    )

  override fun logReceiptPrinted(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintFinishedEs1Event.Companion::forReceiptPrinted,
      PrinterEs2Event.Companion::forReceiptPrinted
    )

  override fun logTicketStubPrinted(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintFinishedEs1Event.Companion::forTicketStubPrinted,
      PrinterEs2Event.Companion::forTicketStubPrinted
    )

  override fun logTicketPrinted(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintFinishedEs1Event.Companion::forTicketPrinted,
      PrinterEs2Event.Companion::forTicketPrinted
    )

  override fun logVoidTicketPrinted(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintFinishedEs1Event.Companion::forVoidTicketPrinted,
      PrinterEs2Event.Companion::forVoidTicketPrinted
    )

  /**
   * A failed print goes down the same path as a successful one; only the factory pair marks it as
   * a failure.
   */
  override fun logPrintFailed(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintFinishedEs1Event.Companion::forPrintFailed,
      PrinterEs2Event.Companion::forPrintFailed
    )

  /**
   * The only caller of logPrintAttempt, so this event is keyed on a PrintAttemptAnalytics rather
   * than a print job.
   */
  override fun logPrinterDrivenCashDrawerOpened(printAttemptAnalytics: PrintAttemptAnalytics) =
    logPrintAttempt(
      analytics,
      printAttemptAnalytics,
      PrintAttemptEs1Event.Companion::forPrinterDrivenCashDrawerOpened,
      PrinterEs2Event.Companion::forPrinterDrivenCashDrawerOpened
    )

  /**
   * This and the next two target errors report through the print-job path, each with its own
   * factory pair.
   */
  override fun logTargetHardwarePrinterUnavailable(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintFinishedEs1Event.Companion::forTargetHardwarePrinterUnavailable,
      PrinterEs2Event.Companion::forTargetHardwarePrinterUnavailable
    )

  override fun logTargetHasNoHardwarePrinter(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintFinishedEs1Event.Companion::forTargetHasNoHardwarePrinter,
      PrinterEs2Event.Companion::forTargetHasNoHardwarePrinter
    )

  override fun logTargetDoesNotExist(printJobAnalytics: PrintJobAnalytics) =
    logPrintJob(
      analytics,
      printJobAnalytics,
      PrintFinishedEs1Event.Companion::forTargetDoesNotExistError,
      PrinterEs2Event.Companion::forTargetDoesNotExistError
    )

  /**
   * The station list goes only to the ES1 factory; the ES2 event is built from the printer alone.
   * An empty list is passed on as is.
   */
  override fun logPrintingServiceConnected(
    printerAnalytics: PrinterAnalytics,
    associatedPrinterStationsAnalytics: List<PrinterStationAnalytics>
  ) =
    logConnectionStatus(
      analytics,
      printerAnalytics,
      associatedPrinterStationsAnalytics,
      PrinterEs1Event.Companion::forPrintingServiceConnected,
      PrinterEs2Event.Companion::forPrintingServiceConnected
    )

  /**
   * Mirrors the connected case, differing only in the disconnected factory pair.
   */
  override fun logPrintingServiceDisconnected(
    printerAnalytics: PrinterAnalytics,
    associatedPrinterStationsAnalytics: List<PrinterStationAnalytics>
  ) =
    logConnectionStatus(
      analytics,
      printerAnalytics,
      associatedPrinterStationsAnalytics,
      PrinterEs1Event.Companion::forPrintingServiceDisconnected,
      PrinterEs2Event.Companion::forPrintingServiceDisconnected
    )

  /**
   * The ping history string reaches only the ES1 factory; the ES2 factory receives just the
   * printer.
   */
  override fun logPrinterDisconnectPingHistory(
    printerAnalytics: PrinterAnalytics,
    pingHistory: String
  ) =
    logPingHistory(
      analytics,
      printerAnalytics,
      pingHistory,
      PrinterEs1Event.Companion::forPrinterDisconnectPingHistory,
      PrinterEs2Event.Companion::orPrinterDisconnectPingHistory
    )

  /**
   * Both counts reach only the ES1 factory; the ES2 factory takes no arguments, so the ES2 event
   * carries neither number from this call.
   */
  override fun logSplitTicketPrintAll(
    printedFromClick: Int,
    previouslyPrinted: Int
  ) =
    logSplitTicket(
      analytics,
      printedFromClick,
      previouslyPrinted,
      PrinterSplitTicketPrintAllEs1Event.Companion::logSplitTicketPrintAllEs1Event,
      PrinterEs2Event.Companion::forSplitTicketPrintAllEs1Event
    )

  /**
   * Each private helper repeats one pattern for a different argument shape. The factories are
   * invoked inside the flag checks, so an event object is built only when its format will be
   * logged.
   */
  private fun logToggle(
    analytics: Analytics,
    printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics,
    toggleOption: String,
    isChecked: Boolean,
    printerEs1Event: (PrinterStationConfigurationAnalytics, String, Boolean) -> PrinterStationEs1Event,
    printerEs2Event: (String) -> PrinterEs2Event,
  ) {
    // ES1 logging is on by default and stops only when DISABLE_ES1_LOGGING is enabled, the
    // opposite sense from the ES2 flag below.
    if (!features.isEnabled(DISABLE_ES1_LOGGING)) {
      analytics.logEvent(
        printerEs1Event(
          printerStationConfigurationAnalytics,
          toggleOption,
          isChecked
        )
      )
    }
    // Checked independently of the ES1 flag, so one call logs zero, one or two events. With both
    // flags off, only ES1 is logged; with both on, only ES2. With DISABLE_ES1_LOGGING off and the
    // ES2 flag on, both are logged, ES1 first. With DISABLE_ES1_LOGGING on and the ES2 flag off,
    // nothing is logged.
    if (features.isEnabled(CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2)) {
      analytics.logEvent(printerEs2Event(toggleOption))
    }
  }

  /**
   * Same two-step flag pattern as logToggle, minus the Boolean, for factories that need only the
   * configuration and option.
   */
  private fun logReceipt(
    analytics: Analytics,
    printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics,
    toggleOption: String,
    printerEs1Event: (PrinterStationConfigurationAnalytics, String) -> PrinterStationEs1Event,
    printerEs2Event: (String) -> PrinterEs2Event,
  ) {
    if (!features.isEnabled(DISABLE_ES1_LOGGING)) {
      analytics.logEvent(
        printerEs1Event(
          printerStationConfigurationAnalytics,
          toggleOption
        )
      )
    }
    if (features.isEnabled(CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2)) {
      analytics.logEvent(printerEs2Event(toggleOption))
    }
  }

  /**
   * Used by the test, save, delete and edit station methods; the ES2 factory is a no-argument
   * function, so the configuration never reaches the ES2 event.
   */
  private fun logPrinterStation(
    analytics: Analytics,
    printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics,
    printerEs1Event: (PrinterStationConfigurationAnalytics) -> PrinterStationEs1Event,
    printerEs2Event: () -> PrinterEs2Event,
  ) {
    if (!features.isEnabled(DISABLE_ES1_LOGGING)) {
      analytics.logEvent(
        printerEs1Event(
          printerStationConfigurationAnalytics
        )
      )
    }
    if (features.isEnabled(CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2)) {
      analytics.logEvent(printerEs2Event())
    }
  }

  /**
   * Neither factory takes input; only the two flag checks decide what is sent.
   */
  private fun logCreateStation(
    analytics: Analytics,
    printerEs1Event: () -> PrinterStationEs1Event,
    printerEs2Event: () -> PrinterEs2Event,
  ) {
    if (!features.isEnabled(DISABLE_ES1_LOGGING)) {
      analytics.logEvent(printerEs1Event())
    }
    if (features.isEnabled(CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2)) {
      analytics.logEvent(printerEs2Event())
    }
  }

  /**
   * Unlike most helpers here, both factories get the same full input, so the ES2 event has as much
   * to work from as the ES1 event.
   */
  private fun logPrintJob(
    analytics: Analytics,
    input: PrintJobAnalytics,
    printerEs1Event: (PrintJobAnalytics) -> PrinterEs1Event,
    printerEs2Event: (PrintJobAnalytics) -> PrinterEs2Event,
  ) {
    if (!features.isEnabled(DISABLE_ES1_LOGGING)) {
      analytics.logEvent(
        printerEs1Event(
          input
        )
      )
    }
    // The flag is queried again on each call rather than stored, as in every helper.
    if (features.isEnabled(CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2)) {
      analytics.logEvent(printerEs2Event(input))
    }
  }

  /**
   * Same shape as logPrintJob but for PrintAttemptAnalytics, with an ES1 factory returning
   * PrintAttemptEs1Event.
   */
  private fun logPrintAttempt(
    analytics: Analytics,
    input: PrintAttemptAnalytics,
    printerEs1Event: (PrintAttemptAnalytics) -> PrintAttemptEs1Event,
    printerEs2Event: (PrintAttemptAnalytics) -> PrinterEs2Event,
  ) {
    if (!features.isEnabled(DISABLE_ES1_LOGGING)) {
      analytics.logEvent(
        printerEs1Event(
          input
        )
      )
    }
    if (features.isEnabled(CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2)) {
      analytics.logEvent(printerEs2Event(input))
    }
  }

  /**
   * The ES1 factory receives the printer and its stations; the ES2 factory receives the printer
   * only.
   */
  private fun logConnectionStatus(
    analytics: Analytics,
    printerAnalytics: PrinterAnalytics,
    printerStations: List<PrinterStationAnalytics>,
    printerEs1Event: (PrinterAnalytics, List<PrinterStationAnalytics>) -> PrinterEs1Event,
    printerEs2Event: (PrinterAnalytics) -> PrinterEs2Event,
  ) {
    if (!features.isEnabled(DISABLE_ES1_LOGGING)) {
      // The list is forwarded unchanged, so an empty station list still yields an ES1 event.
      analytics.logEvent(printerEs1Event(printerAnalytics, printerStations))
    }
    if (features.isEnabled(CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2)) {
      analytics.logEvent(printerEs2Event(printerAnalytics))
    }
  }

  /**
   * Serves the disconnect ping history; the string is given to the ES1 factory only.
   */
  private fun logPingHistory(
    analytics: Analytics,
    printerAnalytics: PrinterAnalytics,
    pingHistory: String,
    printerEs1Event: (PrinterAnalytics, String) -> PrinterEs1Event,
    printerEs2Event: (PrinterAnalytics) -> PrinterEs2Event,
  ) {
    if (!features.isEnabled(DISABLE_ES1_LOGGING)) {
      analytics.logEvent(printerEs1Event(printerAnalytics, pingHistory))
    }
    if (features.isEnabled(CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2)) {
      analytics.logEvent(printerEs2Event(printerAnalytics))
    }
  }

  /**
   * The two counts go to the ES1 factory in the order printedFromClick, previouslyPrinted;
   * swapping the arguments would swap their meaning in the event.
   */
  private fun logSplitTicket(
    analytics: Analytics,
    printedFromClick: Int,
    previouslyPrinted: Int,
    printerEs1Event: (Int, Int) -> PrinterSplitTicketPrintAllEs1Event,
    printerEs2Event: () -> PrinterEs2Event
  ) {
    if (!features.isEnabled(DISABLE_ES1_LOGGING)) {
      analytics.logEvent(printerEs1Event(printedFromClick, previouslyPrinted))
    }
    if (features.isEnabled(CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2)) {
      // The ES2 event is built with no inputs from this call, so it is the same whatever counts
      // were passed.
      analytics.logEvent(printerEs2Event())
    }
  }
}
