package com.squareup.print.barcode

import javax.inject.Inject

/** Receipts without barcodes: the binding where the account has no barcode setting. */
class NoBarcodeOnReceiptSettings @Inject constructor() : BarcodeOnReceiptSettings {
  override fun shouldPrintBarcodes(): Boolean = false

  /** The receipt number itself, should a barcode be asked for anyway. */
  override fun formatBarcodeForReceiptNumber(receiptNumber: String): String = receiptNumber
}
