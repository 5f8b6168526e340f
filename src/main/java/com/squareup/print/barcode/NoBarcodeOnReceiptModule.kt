/*
 * Binds the receipt barcode settings to the implementation that never prints barcodes.
 */
package com.squareup.print.barcode

import dagger.Binds
import dagger.Module

/** Receipts carry no barcode: [NoBarcodeOnReceiptSettings]. */
@Module
abstract class NoBarcodeOnReceiptModule {
  @Binds
  abstract fun bindBarcodeOnReceiptSettings(
    settings: NoBarcodeOnReceiptSettings
  ): BarcodeOnReceiptSettings
}
