package com.squareup.checkoutflow.settings.signaturereceipt

/** Whether a receipt printer is there to print paper signature receipts on. */
sealed class ReceiptPrinterStatus {
  /** An enabled receipt station has a connected printer. */
  object Ready : ReceiptPrinterStatus()

  sealed class Unavailable : ReceiptPrinterStatus() {
    /** No printer is connected at all. */
    object Disconnected : Unavailable()

    /** Printers are connected, but none is selected on an enabled receipt station. */
    object Misconfigured : Unavailable()
  }
}
