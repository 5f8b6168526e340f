/*
 * Runs a BLE search confined to the main thread: startSearch checks state, restarts the system
 * scanner and opens a replay subject that the scan callbacks feed, and callers see only named
 * results that want to pair, cast to WirelessConnection and deduplicated by address. onScanFailed
 * stops the system scanner and schedules a delayed restart, leaving the open stream alone.
 * stopSearch cancels any pending restart, stops the scanner, completes the stream and clears the
 * subject, whose presence is what isSearching tests.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.WirelessSearcher;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import timber.log.Timber;

public class BleScanner implements WirelessSearcher {
  private final BluetoothUtils bluetoothUtils;
  private final SystemBleScanner systemBleScanner;
  private final BleScanFilter bleScanFilter;
  private final MainThread mainThread;
  private final ScanRestarter scanRestarter;
  private final ThreadEnforcer threadEnforcer;
  /** Non-null while a search is in progress. */
  private Subject<BleScanResult> bleScanResultsSubject;

  /**
   * Delay handed to mainThread.executeDelayed before a failed scan is restarted.
   */
  public static final int SCAN_FAILED_RESTART_DELAY = 1500;

  public BleScanner(
      MainThread mainThread,
      BluetoothUtils bluetoothUtils,
      SystemBleScanner systemBleScanner,
      BleScanFilter bleScanFilter,
      @Main ThreadEnforcer threadEnforcer) {
    this.mainThread = mainThread;
    this.bluetoothUtils = bluetoothUtils;
    this.systemBleScanner = systemBleScanner;
    this.bleScanFilter = bleScanFilter;
    this.threadEnforcer = threadEnforcer;
    scanRestarter = new ScanRestarter();
  }

  @Override public Observable<WirelessConnection> startSearch() {
    threadEnforcer.confine();
    // The checks run in this order, so a second call during a search fails before the Bluetooth
    // state is read.
    if (isSearching()) {
      throw new IllegalStateException("Scan already started.");
    }
    if (!bluetoothUtils.isEnabled()) {
      throw new IllegalStateException("BLE not enabled.");
    }
    if (!bluetoothUtils.supportsBle()) {
      throw new IllegalStateException("BLE not supported.");
    }

    Timber.tag("BleScanner").d("Starting to scan for ble devices.");
    restartSystemBleScanner();
    // A ReplaySubject buffers every result, so a subscriber that attaches late still receives
    // results delivered before it subscribed.
    bleScanResultsSubject = ReplaySubject.<BleScanResult>create();

    // distinct keeps only the first result per address, so a reader that keeps advertising is
    // reported once per search.
    return bleScanResultsSubject
        .filter(scanResult ->
            bleScanFilter.isCompatibleDevice(scanResult) && scanResult.isLookingToPair())
        .<WirelessConnection>cast(WirelessConnection.class)
        .distinct(WirelessConnection::getAddress);
  }

  @Override public boolean isSearching() {
    return bleScanResultsSubject != null;
  }

  @Override
  public void stopSearch() {
    threadEnforcer.confine();
    // Make sure to cancel the attempts to start scanning
    mainThread.cancel(scanRestarter);

    // The restart was cancelled above before this check, so a restart scheduled by onScanFailed is
    // dropped even when no search is active.
    if (!isSearching()) {
      return;
    }

    Timber.tag("BleScanner").d("Stopping scanning of ble devices.");
    systemBleScanner.stopScan();

    // Completing before clearing ends downstream subscriptions; afterwards isSearching is false
    // and startSearch may be called again.
    bleScanResultsSubject.onComplete();
    bleScanResultsSubject = null;
  }

  private void restartSystemBleScanner() {
    threadEnforcer.confine();
    systemBleScanner.stopScan();
    systemBleScanner.startScan();
  }

  void onBleDeviceFound(List<BleScanResult> results) {
    threadEnforcer.confine();
    // Results that arrive while no search is active are discarded.
    if (isSearching()) {
      for (BleScanResult scanResult : results) {
        bleScanResultsSubject.onNext(scanResult);
      }
    }
  }

  void onBleDeviceFound(final BleScanResult result) {
    threadEnforcer.confine();
    if (isSearching()) {
      bleScanResultsSubject.onNext(result);
    }
  }

  void onScanFailed() {
    threadEnforcer.confine();
    Timber.tag("BleScanner").d("Scanning failed; restarting.");
    // The current stream stays open. The delayed restart only restarts the system scanner and
    // creates no new subject.
    mainThread.cancel(scanRestarter);
    // Cancelling before rescheduling leaves at most one restart pending, timed from the most
    // recent failure.
    systemBleScanner.stopScan();
    mainThread.executeDelayed(scanRestarter, SCAN_FAILED_RESTART_DELAY);
  }

  /**
   * Runs later on mainThread; because restartSystemBleScanner stops before it starts, it works
   * whether or not the scanner is still running.
   */
  private class ScanRestarter implements Runnable {
    @Override public void run() {
      Timber.tag("BleScanner").d("Restarting scanning to find new readers");
      restartSystemBleScanner();
    }
  }
}
