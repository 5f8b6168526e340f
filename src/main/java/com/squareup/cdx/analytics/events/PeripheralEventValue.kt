/*
 * Holds the display strings used as event values for peripheral analytics. Each string is exposed
 * both through value and, for the NamedEvent interface, through getName. Both accessors return the
 * same backing string, so an entry reports the same text whichever path a caller uses.
 */
package com.squareup.cdx.analytics.events

import com.squareup.analytics.NamedEvent

enum class PeripheralEventValue(private val _value: String) : NamedEvent {
  BARCODE_SCANNER_CONNECTED("Barcode Scanner Connected"),
  BARCODE_SCANNER_DISCONNECTED("Barcode Scanner Disconnected"),
  BARCODE_SCANNER_SUCCESSFUL_SCAN("Successful Barcode Scan"),
  BARCODE_SCANNER_UNEXPECTED_MODIFIER("Barcode Scanners: Unexpected Modifier"),
  BARCODE_SCANNER_UNSUPPORTED_MODIFIER("Barcode Scanners: Unsupported Modifier"),
  SCALE_CONNECTED("Scale: Connected"),
  SCALE_DISCONNECTED("Scale: Disconnected"),
  SCALE_READ_FAIL("Scale: Read Fail"),
  SCALE_READ_SUCCESS("Scale: Read Success"),
  PRINTER_DRIVEN_CASH_DRAWER_OPENED("Printer Driven Cash Drawer Opened"),
  CASH_DRAWER_CONNECTED("Cash Drawer Connected"),
  CASH_DRAWER_DISCONNECTED("Cash Drawer Disconnected"),
  CASH_DRAWER_OPENED("Cash Drawers Opened"),
  /**
   * This entry, PRINT_CONTROLLER, PRINT_SPOOLER_ERROR and PRINTING_SERVICE contain a %s
   * placeholder. Their value is therefore a format template that still needs an argument before it
   * reads as a finished name.
   */
  PRINTER_STATION_SETTINGS("Printer Station Settings: %s"),
  PRINT_CONTROLLER("Print Controller %s"),
  PRINTER_DRIVEN_CASH_DRAWER_OPEN("Printer Driven Cash Drawer Opened"),
  PRINT_SPOOLER_ERROR("Print Spooler Error: %s"),
  PRINTING_SERVICE("Printing Service %s"),
  SPLIT_TICKET_PRINT_ALL("Split Ticket: Print All");

  val value
    get() = _value

  /**
   * Returns the display text rather than the enum constant's identifier; for example,
   * SCALE_READ_FAIL reports "Scale: Read Fail".
   */
  override fun getName(): String = _value
}
