/*
 * Runs one timed, low-latency BLE scan at a time, confined to the main thread. startSearch checks
 * the Bluetooth state, starts the system scan with the reader filters and schedules a timeout.
 * Scan callbacks go through onFound, which pushes matching devices into a relay. The returned
 * stream accumulates those devices until stopSearch is called, by the timeout, by a scan failure
 * or by the caller; stopSearch signals the stop relay, and the stream then finishes with Timeout.
 */
package com.squareup.btscan

import android.bluetooth.BluetoothDevice.DEVICE_TYPE_LE
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.btscan.BtOperationResult.Failed.AlreadyRunning
import com.squareup.btscan.BtOperationResult.Failed.BtDisabled
import com.squareup.btscan.BtOperationResult.Failed.BtNotSupported
import com.squareup.btscan.BtOperationResult.Failed.BtPermissionNotGranted
import com.squareup.btscan.BtOperationResult.Success
import com.squareup.btscan.DiscoveryResult.Timeout
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.ble.BleScanFilter
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * Scans for Bluetooth low-energy readers for a while: only devices advertising the readers'
 * service, with a name, are reported. One app-wide instance, so one scan runs at a time.
 */
@SingleIn(AppScope::class)
class RealBleScanner @Inject constructor(
  private val mainThread: MainThread,
  private val bluetoothUtils: BluetoothUtils,
  private val bleScanFilter: BleScanFilter,
  private val bluetoothLeScanner: Provider<BluetoothLeScanner>,
  @Main private val threadEnforcer: ThreadEnforcer
) : BleScanner {

  /**
   * Each value accepted here ends the devices stream of the running search through its takeUntil.
   */
  private val stopSearchRelay = PublishRelay.create<StopSearch>()
  private val foundDevices = PublishRelay.create<DiscoveredDevice>()

  private var isSearching = false

  /**
   * One shared instance, so stopSearch cancels the same runnable that startSearch scheduled.
   */
  private val onTimeout = Runnable {
    stopSearch()
  }

  private val scanCallback = object : ScanCallback() {
    override fun onScanResult(
      callbackType: Int,
      result: ScanResult
    ) {
      onFound(result)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
      results.forEach(::onFound)
    }

    // A failed scan ends the search the same way a timeout does, so the stream still finishes with
    // Timeout.
    override fun onScanFailed(errorCode: Int) {
      Timber.tag("RealBleScanner").w("BLE scan failed: %d", errorCode)
      stopSearch()
    }
  }

  override fun startSearch(timeoutMillis: Int): BtOperationResult<Observable<DiscoveryResult>> {
    threadEnforcer.confine()

    // The first failing check decides the result: a second call while a scan runs returns
    // AlreadyRunning without touching the adapter.
    if (isSearching) return AlreadyRunning
    if (!bluetoothUtils.supportsBluetooth()) return BtNotSupported
    if (!bluetoothUtils.isEnabled()) return BtDisabled
    if (!bluetoothUtils.hasPermission()) return BtPermissionNotGranted
    // The system gives no LE scanner while Bluetooth is off.
    val scanner: BluetoothLeScanner = bluetoothLeScanner.get() ?: return BtDisabled

    isSearching = true
    scanner.startScan(
        bleScanFilter.createScanFiltersForSquarePos(),
        ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build(),
        scanCallback
    )
    // If the caller stops before the delay passes, stopSearch cancels this timeout.
    mainThread.executeDelayed(onTimeout, timeoutMillis.toLong())

    // Each emission is every reader found so far; the stream ends with Timeout when the search
    // stops, on time or because stopSearch was called.
    val devices = foundDevices
        .takeUntil(stopSearchRelay)
        .distinct()
        .accumulateDevices()
        .concatWith(Observable.just(Timeout))
    return Success(devices)
  }

  override fun stopSearch() {
    threadEnforcer.confine()
    // Cancelling first keeps a timeout that is still pending from firing into a later search.
    mainThread.cancel(onTimeout)
    if (isSearching) {
      isSearching = false
      bluetoothLeScanner.get()?.stopScan(scanCallback)
    }
    // The stop signal is sent on every call, so the current stream's takeUntil completes and
    // Timeout follows.
    stopSearchRelay.accept(StopSearch)
  }

  /**
   * The name comes from the device first, then from the advertised record. A device with a blank
   * or missing name, no record, or a record the reader filter rejects is logged and dropped.
   */
  private fun onFound(result: ScanResult) {
    val device = result.device ?: return
    val name = device.name ?: result.scanRecord?.deviceName
    val record = result.scanRecord?.bytes
    if (name.isNullOrBlank() || record == null || !bleScanFilter.isCompatibleDevice(record)) {
      Timber.tag("RealBleScanner").d("Ignoring BLE device %s (%s)", device.address, name)
      return
    }
    foundDevices.accept(DiscoveredDevice(device.address, name, DEVICE_TYPE_LE))
  }
}
