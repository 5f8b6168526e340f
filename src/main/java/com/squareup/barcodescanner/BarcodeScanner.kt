package com.squareup.barcodescanner

import io.reactivex.Observable

/** Hands on the barcodes that attached scanners read while it is started. */
interface BarcodeScanner {
  /** Starts listening to the scanners. */
  fun start()

  /** Stops listening to the scanners. */
  fun stop()

  /** Each scanned barcode. */
  val barcodeScanned: Observable<String>
}
