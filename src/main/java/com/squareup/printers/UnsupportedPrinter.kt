/*
 * Models a printer that was detected but cannot be used. It hands HardwarePrinter false for both
 * boolean flags and zero-sized bitmap and text rendering specs. Every print, cash-drawer and
 * paper-width override throws the same exception instead of returning a result.
 */
package com.squareup.printers

import android.graphics.Bitmap

class UnsupportedPrinter(
  manufacturer: String,
  model: String,
  connectionType: ConnectionType,
  uniqueAttribute: String?,
  ipAddress: String? = null,
  usbProductId: Int? = null,
) : HardwarePrinter(
    manufacturer,
    model,
    connectionType,
    false,
    false,
    uniqueAttribute,
    ipAddress,
    BitmapRenderingSpecs(0, 0),
    TextRenderingSpecs(0)
) {

  /**
   * A single object instance is thrown each time, so its stack trace comes from when the object
   * was first created.
   */
  private object UnsupportedPrinterException : Exception("Unexpected call for an unsupported printer")

  override fun performPrint(
    renderedRows: RenderedRows,
    printTimingData: PrintTimingData?
  ): PrintAttempt {
    throw UnsupportedPrinterException
  }

  override fun performPrint(
    bitmap: Bitmap,
    printTimingData: PrintTimingData?
  ): PrintAttempt {
    throw UnsupportedPrinterException
  }

  override fun performOpenCashDrawer(): PrintAttempt {
    throw UnsupportedPrinterException
  }

  override fun getPaperWidth(): PaperWidth = throw UnsupportedPrinterException
}
