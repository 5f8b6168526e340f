/*
 * Defines the printer analytics event, which flattens the fields of a PrinterAnalytics into plain
 * values and adds an optional detail, an unsupported flag, a station list, a target id and a job
 * id. Companion factories choose the event stream name (ACTION, TAP or ERROR) and the action value
 * for each printer case: discovery, connect, disconnect, ping history, test print and blocked.
 * Subclasses such as the print status event and the nested attempt-count event reuse the same
 * fields through the constructor.
 */
package com.squareup.cdx.analytics.events

import com.squareup.analytics.RegisterActionName.PRINTER_BLOCKED
import com.squareup.analytics.RegisterActionName.PRINTER_CONNECT
import com.squareup.analytics.RegisterActionName.PRINTER_DISCONNECT
import com.squareup.analytics.RegisterActionName.PRINTER_DISCONNECT_TCP_PING_HISTORY
import com.squareup.analytics.RegisterActionName.PRINTER_DISCOVERED
import com.squareup.analytics.RegisterTapName.PRINTER_TEST_PRINT
import com.squareup.cdx.analytics.PeripheralAnalytics.PrinterAnalytics
import com.squareup.cdx.analytics.PeripheralAnalytics.PrinterStationAnalytics
import com.squareup.eventstream.v1.EventStream.Name
import com.squareup.eventstream.v1.EventStream.Name.ACTION
import com.squareup.eventstream.v1.EventStream.Name.ERROR
import com.squareup.eventstream.v1.EventStream.Name.TAP
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Reporting based on hardware.
 */
internal open class PrinterEs1Event(
  name: Name,
  value: String,
  printer: PrinterAnalytics? = null,
  detail: String? = null,
  isUnsupported: Boolean? = null,
  stations: List<PrinterStationAnalytics>? = null,
  targetId: String? = null,
  jobId: String? = null
) : EventStreamEvent(name, value) {
  /**
   * Carries no printer, so connectionType is "" and the other hardware fields are null.
   */
  class AttemptCountPrinterEvent(
    name: Name,
    value: String,
    val attemptCount: Int
  ) : PrinterEs1Event(name = name, value = value)

  /**
   * Unlike the other hardware fields, this defaults to "" instead of null when there is no
   * printer.
   */
  val connectionType: String = printer?.connectionType ?: ""
  val manufacturerName: String? = printer?.manufacturerName
  val modelName: String? = printer?.modelName
  /**
   * This is null without a printer, and otherwise true only when uniqueAttribute differs from "".
   */
  val hasUniqueId: Boolean? = printer?.let { it.uniqueAttribute != "" }

  /**
   * A plain let, not a safe call, so a null printer still reaches the block and yields targetId.
   */
  val printerId = printer?.id.let {
    // Fall back to the target id when the printer id is missing or "Unknown Printer".
    if (it != null && it != "Unknown Printer") it else targetId
  }

  /**
   * The station list is stored as its toString() text, or as null when none is given.
   */
  val stations = stations?.toString()
  val detail = detail
  val isUnsupported = isUnsupported
  val targetId: String? = targetId
  val jobId: String? = jobId

  companion object {
    fun forPrinterDiscovered(
      hardwareInfo: PrinterAnalytics
    ) = PrinterEs1Event(
       name = ACTION,
       value = PRINTER_DISCOVERED.value,
       printer = hardwareInfo
     )

    fun forUnsupportedPrinterConnect(
      hardwareInfo: PrinterAnalytics
    ) = PrinterEs1Event(
      name = ACTION,
      value = PRINTER_CONNECT.value,
      printer = hardwareInfo,
      isUnsupported = true
    )

    fun forPrintingServiceConnected(
      hardwareInfo: PrinterAnalytics,
      stations: List<PrinterStationAnalytics>
    ) = PrinterEs1Event(
      name = ACTION,
      value = PRINTER_CONNECT.value,
      printer = hardwareInfo,
      stations = stations
    )

    /**
     * hardwareInfo is passed by position as the third parameter, printer.
     */
    fun forPrintingServiceDisconnected(
      hardwareInfo: PrinterAnalytics,
      stations: List<PrinterStationAnalytics>
    ) = PrinterEs1Event(
      name = ACTION,
      value = PRINTER_DISCONNECT.value,
      hardwareInfo,
      stations = stations
    )

    fun forPrinterDisconnectPingHistory(
      hardwareInfo: PrinterAnalytics,
      pingDataDetail: String
    ) = PrinterEs1Event(
      name = ACTION,
      value = PRINTER_DISCONNECT_TCP_PING_HISTORY.value,
      printer = hardwareInfo,
      detail = pingDataDetail
    )

    /**
     * This uses TAP instead of ACTION because the test print is recorded as a tap.
     */
    fun forPrintTest(
      hardwareInfo: PrinterAnalytics
    ) = PrinterEs1Event(
      name = TAP,
      value = PRINTER_TEST_PRINT.value,
      printer = hardwareInfo
    )

    fun forPrinterBlocked(
      hardwareInfo: PrinterAnalytics,
      detail: String
    ) = PrinterEs1Event(
      name = ERROR,
      value = PRINTER_BLOCKED.value,
      printer = hardwareInfo,
      detail = detail,
      isUnsupported = null
    )

    /**
     * Turns a flag into "ON" or "OFF".
     */
    fun getDetailString(value: Boolean) : String {
      return if (value) "ON" else "OFF"
    }

    /**
     * This overload is for when no printer info is available, so every hardware field is empty and
     * printerId becomes targetId.
     */
    fun forPrinterBlocked(
      jobId: String,
      targetId: String,
      detail: String
    ) = PrinterEs1Event(
      name = ERROR,
      value = PRINTER_BLOCKED.value,
      printer = null,
      jobId = jobId,
      targetId = targetId,
      detail = detail,
      isUnsupported = null
    )
  }
}
