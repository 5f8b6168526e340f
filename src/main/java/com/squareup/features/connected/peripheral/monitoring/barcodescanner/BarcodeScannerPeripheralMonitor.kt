/*
 * Turns the tracker's lists of scanners into one event per scanner by comparing each list with the
 * one before it. The empty list put first makes the first real list compare against nothing, so
 * every scanner in it is reported.
 */
package com.squareup.features.connected.peripheral.monitoring.barcodescanner

import com.squareup.barcodescanners.BarcodeScanner
import com.squareup.barcodescanners.BarcodeScannerTracker
import com.squareup.features.connected.peripheral.monitoring.EventCategory.BARCODE_SCANNER
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitor
import com.squareup.features.connected.peripheral.monitoring.SimplePeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.internal.R
import com.squareup.ui.model.resources.ResourceString
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Reports each connected barcode scanner (keyed by its serial number) as connected; one that goes
 * away is reported ready with no message.
 */
class BarcodeScannerPeripheralMonitor @Inject constructor(
  private val barcodeScannerTracker: BarcodeScannerTracker
) : PeripheralMonitor<SimplePeripheralEvent> {

  /**
   * buffer(2, 1) pairs each list with the next, and a trailing single-list buffer is dropped; e.g.
   * [A, B] then [B] gives A a message-less event and B a connected one.
   */
  override val peripheralEventStream: Observable<SimplePeripheralEvent>
    get() = barcodeScannerTracker.barcodeScanners()
      .startWith(emptyList<BarcodeScanner>())
      .buffer(2, 1)
      .filter { it.size == 2 }
      .concatMapIterable { (before, now) ->
        val nowKeys = now.map { it.key() }.toSet()
        before.filter { it.key() !in nowKeys }.map { event(it, null) } +
          now.map { event(it, R.string.scanner_applet_status_connected) }
      }

  /**
   * Falls back to the name when the serial number is null, so such scanners with the same name
   * share one entry.
   */
  private fun BarcodeScanner.key(): String = serialNumber ?: name

  private fun event(
    scanner: BarcodeScanner,
    messageId: Int?
  ) = SimplePeripheralEvent(
    category = BARCODE_SCANNER,
    key = scanner.key(),
    priority = EventPriority.READY,
    message = messageId?.let { ResourceString(it) }
  )
}
