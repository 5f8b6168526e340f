package com.squareup.print

import com.squareup.eventstream.v1.EventStream.Name
import com.squareup.printers.HardwarePrinter.HardwareInfo

/**
 * Logged when the seller taps reprint on a row of the print error popup: the row's printer, its
 * error as [detail], and how many jobs it held.
 */
class PrintErrorReprintEvent(
  hardwareInfo: HardwareInfo?,
  errorTypeText: String,
  @JvmField val printJobCount: Int
) : PrinterEvent(Name.TAP, REPRINT, hardwareInfo, errorTypeText, null, null, null, null) {
  private companion object {
    const val REPRINT = "Print Error: Reprint"
  }
}
