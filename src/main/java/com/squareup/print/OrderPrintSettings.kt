package com.squareup.print

/** The seller's settings for what a sale prints. */
interface OrderPrintSettings {
  /** Whether formal (Japanese) printed receipts are offered. */
  val isFormalReceiptEnabled: Boolean
}
