/*
 * Start and stop contract for system BLE scanning; NO_OP stands in where scanning is unavailable,
 * and its two methods only log a debug line.
 */
package com.squareup.cardreader.ble;

import timber.log.Timber;

public interface SystemBleScanner {
  void startScan();
  void stopScan();

  SystemBleScanner NO_OP = new SystemBleScanner() {
    @Override public void startScan() {
      Timber.tag("SystemBleScanner").d("SystemBleScanner#startSearch is a no-op on this device");
    }

    @Override public void stopScan() {
      Timber.tag("SystemBleScanner").d("SystemBleScanner#stopSearch is a no-op on this device");
    }
  };
}
