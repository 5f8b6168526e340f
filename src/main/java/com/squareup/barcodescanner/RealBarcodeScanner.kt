/*
 * Relays barcodes reported by the BarcodeScannerTracker to subscribers of barcodeScanned, between
 * start registering this object as a listener and stop removing it. Scans that arrive while
 * passcode employee management is enabled and the device is not unlocked are logged and dropped.
 */
package com.squareup.barcodescanner

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.barcodescanners.BarcodeScannerTracker
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.util.Strings
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

@ContributesBinding(scope = ActivityScope::class, boundType = BarcodeScanner::class)
class RealBarcodeScanner @Inject constructor(
  private val barcodeScannerTracker: BarcodeScannerTracker,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
) : BarcodeScanner, BarcodeScannerTracker.BarcodeScannedListener {

  private val onBarcodeScanned = PublishRelay.create<String>()

  override fun start() {
    barcodeScannerTracker.addBarcodeScannedListener(this)
  }

  override fun stop() {
    barcodeScannerTracker.removeBarcodeScannedListener(this)
  }

  override fun barcodeScanned(barcode: String?) {
    if (passcodeEmployeeManagement.isEnabled && !passcodeEmployeeManagement.isUnlocked()) {
      Timber.tag("RealBarcodeScanner")
        .d("Ignoring barcode scan because the device is passcode locked.")
    } else {
      // A null barcode is dropped; any other goes through Strings.nullIfBlank, and only a non-null
      // result is emitted.
      barcode
        ?.let(Strings::nullIfBlank)
        ?.let(onBarcodeScanned::accept)
    }
  }

  /**
   * The relay itself is exposed. A PublishRelay replays nothing and never errors or completes, so
   * a subscriber gets only the scans accepted after it subscribes.
   */
  override val barcodeScanned: Observable<String> = onBarcodeScanned
}
