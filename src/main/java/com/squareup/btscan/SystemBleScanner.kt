package com.squareup.btscan

import timber.log.Timber

/**
 * This interface allows implementing platform specific scanners that can
 * start and stop ble scans.
 */
interface SystemBleScanner {
  fun startScan()
  fun stopScan()

  companion object {
    // Scanner that only logs; neither call starts or stops any scan.
    val NO_OP: SystemBleScanner = object : SystemBleScanner {
      override fun startScan() {
        Timber.tag("SystemBleScanner")
            .d("SystemBleScanner#startSearch is a no-op on this device")
      }

      override fun stopScan() {
        Timber.tag("SystemBleScanner")
            .d("SystemBleScanner#stopSearch is a no-op on this device")
      }
    }
  }
}
