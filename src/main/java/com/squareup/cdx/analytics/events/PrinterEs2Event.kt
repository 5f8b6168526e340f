/*
 * Builds printer analytics events for the ES2 stream, each a category-tagged AppEvent holding
 * three strings: an event value, a JSON raw-data payload and an event name. Each factory on the
 * companion picks a PeripheralEventValue entry, fills it with a fixed label through String.format
 * or uses it unchanged, and sets the name to "Action" or "Error". Raw data comes from one of two
 * private helpers that serialise PrinterEs2Analytics with kotlinx.serialization. One gives all
 * blank fields. The other copies connection type, manufacturer and model from printer info, and
 * falls back to the blank payload when that info is null. The factories keep no state and can be
 * called in any order.
 */
package com.squareup.cdx.analytics.events

import com.squareup.cdx.analytics.PeripheralAnalytics
import com.squareup.eventstream.v2.AppEvent
import kotlinx.serialization.json.Json

/**
 * ES2 printer analytics event, built through the factory methods on the companion.
 **/
class PrinterEs2Event(
  val printer_events_eventvalue: String,
  val printer_events_data_rawdata: String,
  val printer_events_eventname: String,
) : AppEvent(CATEGORY_ID) {

  /**
   * Holds the shared category constant, the factory methods and the raw-data helpers; the
   * constructor stays public, so events can also be built directly.
   */
  companion object {
    /**
     * Passed to AppEvent in the class header, so every event of this class, factory-built or not,
     * carries the same category.
     */
    private const val CATEGORY_ID = "printer_events"

    /**
     * Records a settings toggle: the caller's label is inserted into the printer station settings
     * template, and the payload is the blank raw data because no printer hardware is passed in.
     */
    fun forPrinterSettingFieldToggle(toggleOption: String): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTER_STATION_SETTINGS.value.format(
              toggleOption
          ),
          printer_events_data_rawdata = getEmptyRawData(),
          printer_events_eventname = "Action"
      )
    }

    /**
     * Produces exactly the same event as forPrinterSettingFieldToggle for the same argument, so
     * the two can be told apart only by the label the caller supplies.
     */
    fun forPrinterSettingEnablePrintReceipts(toggleOption: String): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTER_STATION_SETTINGS.value.format(
              toggleOption
          ),
          printer_events_data_rawdata = getEmptyRawData(),
          printer_events_eventname = "Action"
      )
    }

    /**
     * Uses the fixed label "Print Test" in the settings template with blank raw data; the station
     * save, delete, edit and create factories below follow this pattern with their own labels.
     */
    fun forPrintTest(): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTER_STATION_SETTINGS.value.format(
              "Print Test"
          ),
          printer_events_data_rawdata = getEmptyRawData(),
          printer_events_eventname = "Action"
      )
    }

    fun forSavePrinterStation(): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTER_STATION_SETTINGS.value.format(
              "Save"
          ),
          printer_events_data_rawdata = getEmptyRawData(),
          printer_events_eventname = "Action"
      )
    }

    fun forDeletePrinterStation(): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTER_STATION_SETTINGS.value.format(
              "Delete Printer Station"
          ),
          printer_events_data_rawdata = getEmptyRawData(),
          printer_events_eventname = "Action"
      )
    }

    fun forEditPrinterStation(): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTER_STATION_SETTINGS.value.format(
              "Edit Printer Station"
          ),
          printer_events_data_rawdata = getEmptyRawData(),
          printer_events_eventname = "Action"
      )
    }

    fun forCreatePrinterStation(): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTER_STATION_SETTINGS.value.format(
              "Create Printer Station"
          ),
          printer_events_data_rawdata = getEmptyRawData(),
          printer_events_eventname = "Action"
      )
    }

    /**
     * Print job events format the print controller template with a label and take raw data from
     * the job's hardwareInfo; a job without hardware info still yields a payload, the blank one.
     */
    fun forPrintEnqueued(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINT_CONTROLLER.value.format(
              "Print Job Enqueued"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Action"
      )
    }

    /**
     * The only print controller factory named "Error" rather than "Action", so filtering on the
     * event name separates failed prints from enqueued or completed ones.
     */
    fun forPrintFailed(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINT_CONTROLLER.value.format(
              "Print Failed"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Error"
      )
    }

    fun forReceiptPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINT_CONTROLLER.value.format(
              "Receipt Printed"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Action"
      )
    }

    /**
     * The auth slip and its copy get separate labels, so a printed copy is recorded as a distinct
     * event from the original slip.
     */
    fun forAuthSlipPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINT_CONTROLLER.value.format(
              "Auth Slip Printed"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Action"
      )
    }

    fun forAuthSlipCopyPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINT_CONTROLLER.value.format(
              "Auth Slip Copy Printed"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Action"
      )
    }

    fun forVoidTicketPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINT_CONTROLLER.value.format(
              "Void Ticket Printed"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Action"
      )
    }

    fun forTicketPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINT_CONTROLLER.value.format(
              "Ticket Printed"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Action"
      )
    }

    fun forTicketStubPrinted(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINT_CONTROLLER.value.format(
              "Ticket Stub Printed"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Action"
      )
    }

    /**
     * Unlike the print job factories, the cash drawer template is used as-is with no format call,
     * and hardware info comes from a print attempt rather than a print job.
     */
    fun forPrinterDrivenCashDrawerOpened(printAttemptAnalytics: PeripheralAnalytics.PrintAttemptAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTER_DRIVEN_CASH_DRAWER_OPENED.value,
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printAttemptAnalytics.hardwareInfo),
          printer_events_eventname = "Action"
      )
    }

    /**
     * Spooler errors share the PRINT_SPOOLER_ERROR template and the "Error" name; the three
     * spooler factories differ only in their label.
     */
    fun forTargetDoesNotExistError(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINT_SPOOLER_ERROR.value.format(
              "Target Does Not Exist"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Error"
      )
    }

    fun forTargetHasNoHardwarePrinter(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINT_SPOOLER_ERROR.value.format(
              "Target Has No Hardware Printer"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Error"
      )
    }

    fun forTargetHardwarePrinterUnavailable(printJobAnalytics: PeripheralAnalytics.PrintJobAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue =
              PeripheralEventValue.PRINT_SPOOLER_ERROR.value
                  .format("Target Hardware Printer Unavailable"),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printJobAnalytics.hardwareInfo),
          printer_events_eventname = "Error"
      )
    }

    /**
     * Printing service events take the PrinterAnalytics directly instead of reading hardwareInfo
     * from a job, so the printer's own fields fill the payload.
     */
    fun forPrintingServiceConnected(printerAnalytics: PeripheralAnalytics.PrinterAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTING_SERVICE.value.format(
              "Connected Printer"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printerAnalytics),
          printer_events_eventname = "Action"
      )
    }

    fun forPrintingServiceDisconnected(printerAnalytics: PeripheralAnalytics.PrinterAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTING_SERVICE.value.format(
              "Disconnected Printer"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printerAnalytics),
          printer_events_eventname = "Action"
      )
    }

    /**
     * Same template and payload source as the connect and disconnect events, distinguished only by
     * the "Disconnected Printer Ping History" label.
     */
    fun orPrinterDisconnectPingHistory(printerAnalytics: PeripheralAnalytics.PrinterAnalytics): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.PRINTING_SERVICE.value.format(
              "Disconnected Printer Ping History"
          ),
          printer_events_data_rawdata = getPrinterAnalyticsRawData(printerAnalytics),
          printer_events_eventname = "Action"
      )
    }

    /**
     * Unformatted template with blank raw data; unlike the ES1 split ticket event, no printed or
     * previously printed counts travel with it.
     */
    fun forSplitTicketPrintAllEs1Event(): PrinterEs2Event {
      return PrinterEs2Event(
          printer_events_eventvalue = PeripheralEventValue.SPLIT_TICKET_PRINT_ALL.value,
          printer_events_data_rawdata = getEmptyRawData(),
          printer_events_eventname = "Action"
      )
    }

    /**
     * Serialises a PrinterEs2Analytics whose three fields are empty strings, giving the same JSON
     * placeholder on every call for events with no printer to describe.
     */
    private fun getEmptyRawData(): String {
      return Json.encodeToString(
          PeripheralAnalytics.PrinterEs2Analytics.serializer(),
          PeripheralAnalytics.PrinterEs2Analytics(
              connectionType = "",
              hardwareManufacturer = "",
              hardwareModel = ""
          )
      )
    }

    /**
     * Takes a nullable argument so callers can pass hardwareInfo straight through; a null yields
     * exactly what getEmptyRawData returns.
     */
    private fun getPrinterAnalyticsRawData(printerAnalytics: PeripheralAnalytics.PrinterAnalytics?): String {
      return printerAnalytics?.let {
        // Each missing field becomes an empty string, so a printer with a known model but no
        // manufacturer serialises with the model set and the manufacturer blank, never as a JSON
        // null.
        Json.encodeToString(
            PeripheralAnalytics.PrinterEs2Analytics.serializer(),
            PeripheralAnalytics.PrinterEs2Analytics(
                connectionType = printerAnalytics.connectionType ?: "",
                hardwareManufacturer = printerAnalytics.manufacturerName ?: "",
                hardwareModel = printerAnalytics.modelName ?: ""
            )
        )
      } ?: getEmptyRawData()
    }
  }
}
