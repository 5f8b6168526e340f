/*
 * Bridges the Android BLE scanner to a BleScanner. startScan begins a low-latency scan using
 * BleScanFilter's filters with this object as the callback, and stopScan ends it. Each single or
 * batched result is wrapped in a RealBleScanResult that holds the device and a
 * firmware-update-mode flag, then forwarded to BleScanner; scan failures are logged and forwarded
 * too.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

class RealSystemBleScanner extends ScanCallback implements SystemBleScanner {
  private final Provider<BluetoothLeScanner> bluetoothLeScanner;
  private final Provider<BleScanner> bleScanner;
  private final BleScanFilter bleScanFilter;

  RealSystemBleScanner(
      Provider<BluetoothLeScanner> bluetoothLeScanner,
      Provider<BleScanner> bleScanner,
      BleScanFilter bleScanFilter) {
    this.bluetoothLeScanner = bluetoothLeScanner;
    this.bleScanner = bleScanner;
    this.bleScanFilter = bleScanFilter;
  }

  /**
   * Start and stop both synchronize on this object, and each does nothing when the provider yields
   * a null scanner.
   */
  @Override public synchronized void startScan() {
    BluetoothLeScanner scanner = bluetoothLeScanner.get();
    if (scanner == null) {
      return;
    }
    scanner.startScan(
        bleScanFilter.createScanFiltersForSquarePos(),
        new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
        this);
  }

  @Override public synchronized void stopScan() {
    BluetoothLeScanner scanner = bluetoothLeScanner.get();
    if (scanner != null) {
      // Android matches the scan to stop by its callback, which is this same object passed to
      // startScan.
      scanner.stopScan(this);
    }
  }

  @Override public void onScanResult(int callbackType, final ScanResult result) {
    BleScanResult bleResult = buildBleScanResult(result);
    bleScanner.get().onBleDeviceFound(bleResult);
  }

  @Override public void onBatchScanResults(List<ScanResult> results) {
    List<BleScanResult> deviceList = new ArrayList<>(results.size());
    for (ScanResult result : results) {
      deviceList.add(buildBleScanResult(result));
    }
    bleScanner.get().onBleDeviceFound(deviceList);
  }

  @Override public void onScanFailed(int errorCode) {
    Timber.tag("RealSystemBleScanner").d("BLE Scan failed, code: %d", errorCode);
    // TODO: add real tracking for scanning failure.
    bleScanner.get().onScanFailed();
  }

  /**
   * The flag is set only when the scan record has manufacturer data under id 0x827E whose first
   * byte is 0x01; a missing record, missing data, an empty array or any other first byte leaves it
   * false.
   */
  private static RealBleScanResult buildBleScanResult(ScanResult result) {
    boolean isFirmwareUpdateMode = false;
    ScanRecord record = result.getScanRecord();

    if (record != null) {
      byte[] manufacturerSpecificData = record.getManufacturerSpecificData(0x827E);
      if (manufacturerSpecificData != null && manufacturerSpecificData.length > 0
          && manufacturerSpecificData[0] == 0x01) {
        isFirmwareUpdateMode = true;
      }
    }

    return new RealBleScanResult(result.getDevice(), isFirmwareUpdateMode);
  }
}
