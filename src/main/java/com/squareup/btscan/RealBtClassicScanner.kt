/*
 * Runs a classic Bluetooth discovery on request and turns the discovered-device events from
 * BluetoothEventsStream into a growing device list. startSearch checks the preconditions, starts
 * adapter discovery, schedules onTimeout and returns the stream. stopSearch, called directly or by
 * the timer, cancels discovery and emits on stopSearchRelay; that ends the event stream, so a
 * final Timeout follows. isSearching is shared by both methods and blocks a second concurrent
 * search, and every start failure, stop and found device is reported to btScanAnalytics.
 */
package com.squareup.btscan

import android.bluetooth.BluetoothAdapter
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.btscan.BluetoothEventsStream.Event.DiscoveredEvent
import com.squareup.btscan.BtOperationResult.Failed.AlreadyRunning
import com.squareup.btscan.BtOperationResult.Failed.BtDisabled
import com.squareup.btscan.BtOperationResult.Failed.BtNotSupported
import com.squareup.btscan.BtOperationResult.Failed.BtPermissionNotGranted
import com.squareup.btscan.BtOperationResult.Success
import com.squareup.btscan.DiscoveryResult.Timeout
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.WirelessConnection
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.BtScanAnalytics
import com.squareup.logging.BtScanAnalytics.ScanType
import com.squareup.logging.BtScanAnalytics.StartFailureReason
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.rx2.mapNotNull
import io.reactivex.Observable
import timber.log.Timber
import java.util.regex.Pattern
import java.util.regex.Pattern.CASE_INSENSITIVE
import javax.inject.Inject
import javax.inject.Provider

/**
 * There is one instance per AppScope, so isSearching and the relay are shared by all callers.
 */
@SingleIn(AppScope::class)
class RealBtClassicScanner
@Inject constructor(
  private val bluetoothUtils: BluetoothUtils,
  private val bluetoothAdapterProvider: Provider<BluetoothAdapter>,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val mainThread: MainThread,
  private val bluetoothEventsStream: BluetoothEventsStream,
  private val btScanAnalytics: BtScanAnalytics
) : BtClassicScanner {

  // Emits once for each stopSearch call; takeUntil in bluetoothDevices completes the event stream
  // on it, which lets the trailing Timeout through.
  private val stopSearchRelay = PublishRelay.create<StopSearch>()

  // True from just before startDiscovery until stopSearch or a failed start.
  private var isSearching = false

  // Kept in a field so that stopSearch can cancel the same Runnable that startSearch scheduled.
  private val onTimeout = Runnable {
    stopSearch()
  }

  override fun startSearch(
    timeoutMillis: Int,
    deviceNameFilterPattern: FilterPattern?,
    deviceAddressFilterPattern: FilterPattern?
  ): BtOperationResult<Observable<DiscoveryResult>> {
    // Both public methods call confine first, because they read and write isSearching without
    // locking.
    threadEnforcer.confine()

    // This is checked before the Bluetooth checks, so a running search reports AlreadyRunning even
    // if Bluetooth has since been disabled.
    if (isSearching) {
      btScanAnalytics.logScanStartFailed(
          ScanType.Classic,
          StartFailureReason.AlreadyRunning
      )
      return AlreadyRunning
    }

    if (!bluetoothUtils.supportsBluetooth()) {
      btScanAnalytics.logScanStartFailed(
          ScanType.Classic,
          StartFailureReason.BtNotSupported
      )
      return BtNotSupported
    }

    if (!bluetoothUtils.isEnabled()) {
      btScanAnalytics.logScanStartFailed(
          ScanType.Classic,
          StartFailureReason.BtDisabled
      )
      return BtDisabled
    }

    if (!bluetoothUtils.hasPermission()) {
      btScanAnalytics.logScanStartFailed(
          ScanType.Classic,
          StartFailureReason.NoPermission
      )
      return BtPermissionNotGranted
    }

    // Set before startDiscovery and reset if it fails, so a refused start leaves the scanner idle.
    isSearching = true

    val startedDiscovery = bluetoothAdapterProvider.get()
        .startDiscovery()

    // A false return from the adapter is reported as BtDisabled, the same as a disabled adapter.
    if (!startedDiscovery) {
      isSearching = false
      btScanAnalytics.logScanStartFailed(
          ScanType.Classic,
          StartFailureReason.BtDisabled
      )
      return BtDisabled
    }

    btScanAnalytics.logScanStarted(ScanType.Classic)

    // stopSearch passes this same onTimeout to mainThread.cancel when a search is stopped early.
    mainThread.executeDelayed(onTimeout, timeoutMillis.toLong())

    // The device stream completes only when stopSearch fires the relay, and Timeout is appended at
    // that point, whether the stop came from the timer or from a direct call.
    val bluetoothDevicesWithEnd =
      bluetoothDevices(deviceNameFilterPattern, deviceAddressFilterPattern).concatWith(
          Observable.just(Timeout)
      )
    return Success(bluetoothDevicesWithEnd)
  }

  override fun stopSearch() {
    threadEnforcer.confine()
    // Cancelling the timer first keeps a manual stop from being followed by a second stopSearch
    // from onTimeout.
    mainThread.cancel(onTimeout)
    isSearching = false
    bluetoothAdapterProvider.get()
        .cancelDiscovery()
    // Completing the takeUntil here releases the Timeout that startSearch concatenated.
    stopSearchRelay.accept(StopSearch)
    btScanAnalytics.logScanStopped(ScanType.Classic)
  }

  // Keeps only discovered events and maps each allowed connection to a DiscoveredDevice. The
  // others map to null, so mapNotNull drops them. distinct drops devices equal to one already
  // emitted, and accumulateDevices turns each new device into the full list so far.
  private fun bluetoothDevices(
    deviceNameFilterPattern: FilterPattern?,
    deviceAddressFilterPattern: FilterPattern?
  ): Observable<DiscoveryResult> =
    bluetoothEventsStream.events()
        .takeUntil(stopSearchRelay)
        .filter { it.event is DiscoveredEvent }
        .mapNotNull {
          val wirelessConnection = it.wirelessConnection

          if (isAllowed(it.wirelessConnection, deviceNameFilterPattern, deviceAddressFilterPattern)) {
            Timber.tag("RealBtClassicScanner")
                .d(
                    "Discovered bluetooth device - name: %s address: %s",
                    wirelessConnection.name,
                    wirelessConnection.address
                )
            btScanAnalytics.logFoundDevice(
                wirelessConnection.name ?: "",
                wirelessConnection.address,
                ScanType.Classic
            )
            DiscoveredDevice(
                wirelessConnection.address ?: "",
                wirelessConnection.name ?: "",
                1
            )
          } else {
            Timber.tag("RealBtClassicScanner")
                .d(
                    "Invalid bluetooth device - name: %s address: %s",
                    wirelessConnection.name,
                    wirelessConnection.address
                )
            // Rejected devices can have a null name or address, which is why both get an
            // empty-string fallback here.
            btScanAnalytics.logFoundUnsupportedDevice(
                wirelessConnection.name ?: "",
                wirelessConnection.address ?: "",
                ScanType.Classic
            )
            null
          }
        }
        .distinct()
        .accumulateDevices()

  // A connection passes only if its name and address are non-blank and it matches every filter
  // that is given; a null filter accepts anything.
  private fun isAllowed(
    connection: WirelessConnection,
    deviceNameFilterPattern: FilterPattern?,
    deviceAddressFilterPattern: FilterPattern?
  ): Boolean {
    val connectionName = connection.name

    if (connectionName == null || connectionName.isBlank()) {
      return false
    }

    val address = connection.address

    if (address == null || address.isBlank()) {
      return false
    }

    if (deviceAddressFilterPattern != null) {
      val pattern = deviceAddressFilterPattern.compile()

      // Because the pattern is anchored with ^ and checked with find(), the address must start
      // with one of the prefixes, ignoring case.
      if (pattern?.matcher(connection.address)
              ?.find() != true
      ) {
        return false
      }
    }

    if (deviceNameFilterPattern != null) {
      val pattern = deviceNameFilterPattern.compile()

      if (pattern?.matcher(connection.name ?: "")
              ?.find() != true
      ) {
        return false
      }
    }

    return true
  }

  // For example, prefixes ["ab", "c.d"] give ^\Qab\E|^\Qc.d\E; quoting makes the dot literal, so
  // "C.D-12" matches and "cxd" does not.
  private fun FilterPattern.compile(): Pattern {
    val escapedPrefixes =
      when (this) {
        is FilterPattern.PrefixPattern -> prefixes.map { Pattern.quote(it) }
      }
    return Pattern.compile(
        escapedPrefixes.joinToString(separator = "|") {
          "^$it"
        }, CASE_INSENSITIVE
    )
  }
}
