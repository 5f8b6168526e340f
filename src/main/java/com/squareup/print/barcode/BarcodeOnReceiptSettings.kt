package com.squareup.print.barcode

/** Whether printed receipts carry a barcode of their receipt number, and what it encodes. */
interface BarcodeOnReceiptSettings {
  fun shouldPrintBarcodes(): Boolean

  /** The data the barcode of the receipt numbered [receiptNumber] encodes. */
  fun formatBarcodeForReceiptNumber(receiptNumber: String): String
}
