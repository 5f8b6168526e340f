/*
 * Declares the scan and Bluetooth-state logging that RealBtScanAnalytics implements, one action
 * event per call. The enum constants are logged by their names, so renaming a constant changes
 * what is logged. No method here produces a BluetoothEvent. BluetoothOff has no details, and
 * BluetoothOn reports seven adapter capability flags.
 */
package com.squareup.logging

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logs Bluetooth scans for devices, and Bluetooth being turned on or off. */
interface BtScanAnalytics {
  enum class ScanType {
    Classic,
    Ble
  }

  /**
   * Why a scan could not begin; passed to logScanStartFailed.
   */
  enum class StartFailureReason {
    AlreadyRunning,
    BtNotSupported,
    BtDisabled,
    NoPermission
  }

  /** Bluetooth switched on (with what the adapter supports) or off. */
  sealed class BluetoothEvent(value: String) : EventStreamEvent(EventStream.Name.ACTION, value) {
    object BluetoothOff : BluetoothEvent("Bluetooth: Off")

    /**
     * As a data class, two BluetoothOn events with the same flags are equal.
     */
    data class BluetoothOn(
      val leExtendedAdvertisingSupported: Boolean,
      val le2MPhySupported: Boolean,
      val leCodedPhySupported: Boolean,
      val lePeriodicAdvertisingSupported: Boolean,
      val multipleAdvertisementSupported: Boolean,
      val offloadedFilteringSupported: Boolean,
      val offloadedScanBatchingSupported: Boolean
    ) : BluetoothEvent("Bluetooth: On")
  }

  fun logScanStarted(scanType: ScanType)

  fun logScanStopped(scanType: ScanType)

  fun logScanStartFailed(
    scanType: ScanType,
    reason: StartFailureReason
  )

  fun logFoundDevice(
    name: String,
    address: String,
    scanType: ScanType
  )

  fun logFoundUnsupportedDevice(
    name: String,
    address: String,
    scanType: ScanType
  )
}
