/*
 * Builds event-stream action events for the printer station settings screen. Each event's value is
 * "Printer Station Settings: " followed by an action, and its station string summarizes a
 * configuration. The secondary constructor flattens a PrinterStationConfigurationAnalytics into
 * that summary: its name plus five job-type flags. Nested subclasses fix the action text, and the
 * companion's factories wrap them. OnOffFieldEs1Event adds an on/off value for toggled fields.
 */
package com.squareup.cdx.analytics.events

import com.squareup.cdx.analytics.PeripheralAnalytics.PrinterStationConfigurationAnalytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Maps true to "Yes" and false to "No"; it formats every job-type flag and toggle state.
 */
fun toYesNo(isChecked: Boolean) = if (isChecked) "Yes" else "No"

/**
 * The action is used only inside the event value and is not stored; station is kept as a public
 * property.
 */
open class PrinterStationEs1Event(
  action: String,
  val station: String
) : EventStreamEvent(
  name = EventStream.Name.ACTION,
  value = "Printer Station Settings: $action"
) {

  // Missing job types are written as "null".
  constructor(
    action: String,
    config: PrinterStationConfigurationAnalytics
  ) : this(
    action,
    "Name: ${config.name}, " +
        "Print Job Types:{" +
        "Receipts: ${config.jobTypes["Receipt"]?.let { toYesNo(it) }}, " +
        "In-Person Order Tickets: ${config.jobTypes["InPersonOrderTicket"]?.let { toYesNo(it) }}, " +
        "Online Order Tickets: ${config.jobTypes["OnlineOrderTicket"]?.let { toYesNo(it) }}, " +
        "Stubs: ${config.jobTypes["OrderTicketStub"]?.let { toYesNo(it) }}, " +
        "Void Tickets: ${config.jobTypes["VoidTicket"]?.let { toYesNo(it) }}" +
        "}"
  )

  /**
   * A single shared instance with a fixed action and no configuration summary, so it holds no
   * per-call data.
   */
  object CreatePrinterStation : PrinterStationEs1Event(
    action = "Create Printer Station",
    station = ""
  )

  class EditPrinterStationEs1Event(
    config: PrinterStationConfigurationAnalytics
  ) : PrinterStationEs1Event(
    action = "Edit Printer Station",
    config = config
  )

  class DeletePrinterStationEs1Event(
    config: PrinterStationConfigurationAnalytics
  ) : PrinterStationEs1Event(
    action = "Delete Printer Station",
    config = config
  )

  class SavePrinterStationEs1Event(
    config: PrinterStationConfigurationAnalytics
  ) : PrinterStationEs1Event(
    action = "Save",
    config = config
  )

  class PrintTestEs1Event(
    config: PrinterStationConfigurationAnalytics
  ) : PrinterStationEs1Event(
    action = "Print Test",
    config = config
  )

  /**
   * Carries the station summary plus on, which is either "Yes"/"No" from a Boolean or a string the
   * caller supplies.
   */
  class OnOffFieldEs1Event: PrinterStationEs1Event {
    val on: String

    // Converts checked with toYesNo and delegates to the String overload, so true yields on =
    // "Yes".
    constructor(
      action: String,
      config: PrinterStationConfigurationAnalytics,
      checked: Boolean
    ) : this(
      action = action,
      config = config,
      on = toYesNo(checked)
    )

    // Goes through the superclass's config constructor, so the station summary is built before on
    // is assigned.
    constructor(
      action: String,
      config: PrinterStationConfigurationAnalytics,
      on: String
    ) : super(
      action = action,
      config = config
    ){
      this.on = on
    }
  }

  companion object {
    /**
     * Returns the same object on every call.
     */
    fun forCreatePrinterStation() = CreatePrinterStation

    fun forEditPrinterStation(printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics): EditPrinterStationEs1Event {
      return EditPrinterStationEs1Event(printerStationConfigurationAnalytics)
    }

    fun forDeletePrinterStation(printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics): DeletePrinterStationEs1Event {
      return DeletePrinterStationEs1Event(printerStationConfigurationAnalytics)
    }

    fun forSavePrinterStation(printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics): SavePrinterStationEs1Event {
      return SavePrinterStationEs1Event(printerStationConfigurationAnalytics)
    }

    fun forPrintTest(printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics): PrintTestEs1Event {
      return PrintTestEs1Event(printerStationConfigurationAnalytics)
    }

    /**
     * The toggleOption becomes the action; for example "Receipts" gives the value "Printer Station
     * Settings: Receipts". No on/off state is recorded.
     */
    fun forPrinterSettingEnablePrintReceipts(printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics, toggleOption: String): PrinterStationEs1Event {
      return PrinterStationEs1Event(toggleOption, printerStationConfigurationAnalytics)
    }

    /**
     * Like the call above, but it also records isChecked as "Yes" or "No" in on.
     */
    fun forPrinterSettingFieldToggle(printerStationConfigurationAnalytics: PrinterStationConfigurationAnalytics, toggleOption: String, isChecked: Boolean): OnOffFieldEs1Event = OnOffFieldEs1Event(toggleOption, printerStationConfigurationAnalytics, isChecked)
  }
}
