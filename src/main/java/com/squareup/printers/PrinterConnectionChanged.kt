package com.squareup.printers

/** A hardware printer came within reach, or went out of it. */
sealed class PrinterConnectionChanged(val hardwarePrinter: HardwarePrinter) {
  class Connected(printer: HardwarePrinter) : PrinterConnectionChanged(printer)

  class Disconnected(printer: HardwarePrinter) : PrinterConnectionChanged(printer)
}
