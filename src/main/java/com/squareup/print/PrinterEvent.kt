package com.squareup.print

import com.squareup.analytics.RegisterActionName.PRINTER_CONNECT
import com.squareup.analytics.RegisterTapName.PRINTER_TEST_PRINT
import com.squareup.cdx.analytics.PeripheralAnalytics.PrinterAnalytics
import com.squareup.cdx.analytics.PeripheralAnalytics.PrinterStationAnalytics
import com.squareup.eventstream.v1.EventStream.Name
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.printers.HardwarePrinter.HardwareInfo

/**
 * A printer event for analytics: the printer it is about (when there is one) and what happened.
 * With no printer, the printer id falls back to the target id and the connection type is empty.
 */
open class PrinterEvent(
  name: Name,
  value: String,
  printer: PrinterAnalytics?,
  detail: String?,
  isUnsupported: Boolean?,
  stations: List<PrinterStationAnalytics>?,
  targetId: String?,
  jobId: String?
) : EventStreamEvent(name, value) {
  constructor(
    name: Name,
    value: String,
    hardwareInfo: HardwareInfo?,
    detail: String?,
    isUnsupported: Boolean?,
    stations: List<PrinterStationAnalytics>?,
    targetId: String?,
    jobId: String?
  ) : this(name, value, hardwareInfo?.analytics, detail, isUnsupported, stations, targetId, jobId)

  val connectionType: String = printer?.connectionType ?: ""
  val manufacturerName: String? = printer?.manufacturerName
  val modelName: String? = printer?.modelName
  val hasUniqueId: Boolean? = printer?.let { it.uniqueAttribute != "" }
  val printerId: String? = printer?.id.let {
    if (it != null && it != HardwareInfo.UNKNOWN_PRINTER) it else targetId
  }
  val stations: String? = stations?.toString()
  val detail: String? = detail
  val isUnsupported: Boolean? = isUnsupported
  val targetId: String? = targetId
  val jobId: String? = jobId
}

/** "ON" for true, "OFF" for false. */
fun getDetailString(value: Boolean): String = if (value) "ON" else "OFF"

/** A printer the app can't print on was connected. */
fun forUnsupportedPrinterConnect(hardwareInfo: HardwareInfo): PrinterEvent =
  PrinterEvent(Name.ACTION, PRINTER_CONNECT.value, hardwareInfo, null, true, null, null, null)

/** The seller asked for a test print. */
fun forPrintTest(hardwareInfo: HardwareInfo): PrinterEvent =
  PrinterEvent(Name.TAP, PRINTER_TEST_PRINT.value, hardwareInfo, null, null, null, null, null)
