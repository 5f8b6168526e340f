/*
 * Sends analytics events whenever the Bluetooth enabled state changes, reading its values from
 * `BluetoothStatusStream`. On scope entry it subscribes, and the subscription is tied to the
 * scope, so it ends on exit with nothing else to clean up. A change to off logs `BluetoothOff`. A
 * change to on reads the adapter's advertising, PHY and offload capability flags and logs them in
 * one `BluetoothOn` event. Repeated equal values are dropped, so each real transition logs once.
 */
package com.squareup.btscan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import com.squareup.analytics.Analytics
import com.squareup.logging.BtScanAnalytics.BluetoothEvent.BluetoothOff
import com.squareup.logging.BtScanAnalytics.BluetoothEvent.BluetoothOn
import com.squareup.mortar.MortarScopes
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

class BluetoothStreamLogger @Inject constructor(
  private val bluetoothStatusStream: BluetoothStatusStream,
  private val analytics: Analytics,
  private val bluetoothManager: BluetoothManager
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    // `distinctUntilChanged` collapses repeats. For example, `TURNING_OFF` and then `STATE_OFF`
    // both emit `false`, but only one `BluetoothOff` event is logged.
    val disposable = bluetoothStatusStream.isEnabled()
        .distinctUntilChanged()
        .subscribe { isEnabled ->
          if (isEnabled) {
            // With no adapter, this `true` is skipped without logging. Because repeats are
            // filtered, no `BluetoothOn` is logged again until a `false` comes in between.
            val bluetoothAdapter = bluetoothManager.adapter ?: return@subscribe
            analytics.logEvent(bluetoothOnEvent(bluetoothAdapter))
          } else {
            analytics.logEvent(BluetoothOff)
          }
        }
    // Disposal is handled through the scope, which is why `onExitScope` is empty.
    MortarScopes.disposeOnExit(scope, disposable)
  }

  override fun onExitScope() {
  }

  private fun bluetoothOnEvent(
    bluetoothAdapter: BluetoothAdapter
  ): BluetoothOn {
    var le2MPhySupported = false
    var leCodedPhySupported = false
    var leExtendedAdvertisingSupported = false
    var lePeriodicAdvertisingSupported = false
    // These four LE properties only exist from API 26 (O); on older devices they are reported as
    // `false`.
    if (SDK_INT >= O) {
      le2MPhySupported = bluetoothAdapter.isLe2MPhySupported
      leCodedPhySupported = bluetoothAdapter.isLeCodedPhySupported
      leExtendedAdvertisingSupported = bluetoothAdapter.isLeExtendedAdvertisingSupported
      lePeriodicAdvertisingSupported = bluetoothAdapter.isLePeriodicAdvertisingSupported
    }
    val multipleAdvertisementSupported = bluetoothAdapter.isMultipleAdvertisementSupported
    val offloadedFilteringSupported = bluetoothAdapter.isOffloadedFilteringSupported
    val offloadedScanBatchingSupported = bluetoothAdapter.isOffloadedScanBatchingSupported

    // The arguments are positional and their order differs from the order the locals were
    // declared, so it must keep matching `BluetoothOn`'s parameter order.
    return BluetoothOn(
        leExtendedAdvertisingSupported, le2MPhySupported, leCodedPhySupported,
        lePeriodicAdvertisingSupported, multipleAdvertisementSupported, offloadedFilteringSupported,
        offloadedScanBatchingSupported
    )
  }
}
