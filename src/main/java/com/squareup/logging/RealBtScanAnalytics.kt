/*
 * Implements every BtScanAnalytics method by building a private ScanEvent and passing it to
 * Analytics.logEvent. The event value names the scan step. Alongside the scan type's enum name, a
 * ScanEvent carries a failure reason, or a device name and address, only when that step has them;
 * details a step lacks stay null.
 */
package com.squareup.logging

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.logging.BtScanAnalytics.ScanType
import com.squareup.logging.BtScanAnalytics.StartFailureReason
import javax.inject.Inject

/** [BtScanAnalytics] as eventstream actions, one event per scan step or device found. */
class RealBtScanAnalytics @Inject constructor(
  private val analytics: Analytics
) : BtScanAnalytics {
  override fun logScanStarted(scanType: ScanType) =
    analytics.logEvent(ScanEvent("Bluetooth Scan: Started", scanType.name))

  override fun logScanStopped(scanType: ScanType) =
    analytics.logEvent(ScanEvent("Bluetooth Scan: Stopped", scanType.name))

  /**
   * The reason is logged by its enum name, for example NoPermission, and the scan type as Classic
   * or Ble.
   */
  override fun logScanStartFailed(
    scanType: ScanType,
    reason: StartFailureReason
  ) = analytics.logEvent(
    ScanEvent("Bluetooth Scan: Start Failed", scanType.name, failure_reason = reason.name)
  )

  /**
   * Found and unsupported devices differ only in the event value; both log the name and address as
   * given.
   */
  override fun logFoundDevice(
    name: String,
    address: String,
    scanType: ScanType
  ) = analytics.logEvent(
    ScanEvent("Bluetooth Scan: Found Device", scanType.name, device_name = name, device_address = address)
  )

  override fun logFoundUnsupportedDevice(
    name: String,
    address: String,
    scanType: ScanType
  ) = analytics.logEvent(
    ScanEvent(
      "Bluetooth Scan: Found Unsupported Device", scanType.name, device_name = name,
      device_address = address
    )
  )

  /** One scan step; the fields are the event's details. */
  private class ScanEvent(
    value: String,
    val scan_type: String,
    val failure_reason: String? = null,
    val device_name: String? = null,
    val device_address: String? = null
  ) : EventStreamEvent(EventStream.Name.ACTION, value)
}
