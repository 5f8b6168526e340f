/*
 * Wraps BleScanner discovery so callers receive reader identifiers instead of raw discovery
 * results. A successful start yields an Observable that emits one identifier list per discovery
 * result, and a failed start passes the scanner's result through unchanged. cancelBleDiscovery
 * stops the scan that discoverBleCardreaders started.
 */
package com.squareup.cardreaders

import com.squareup.btscan.BleScanner
import com.squareup.btscan.BtOperationResult
import com.squareup.btscan.BtOperationResult.Failed
import com.squareup.btscan.BtOperationResult.Success
import com.squareup.btscan.DiscoveryResult
import com.squareup.btscan.DiscoveryResult.DiscoveredDevices
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Discovers BLE cardreaders through the [BleScanner].
 */
class BleCardreaderSearcher @Inject constructor(private val bleScanner: BleScanner) {

  /**
   * Starts a BLE search and maps each discovery result to a list of `BleCardreaderIdentifier`s.
   */
  fun discoverBleCardreaders(timeoutMillis: Int): BtOperationResult<Observable<List<BleCardreaderIdentifier>>> {
    return when (val result = bleScanner.startSearch(timeoutMillis)) {
      is Success -> {
        Success(
          result.results.map { discoveredResult ->
            when (discoveredResult) {
              is DiscoveredDevices -> {
                // Each discovered device becomes an identifier built from its address and name,
                // with the third argument always true.
                discoveredResult.discoveredDevices.map { ble ->
                  BleCardreaderIdentifier(
                      ble.address,
                      ble.name,
                      true
                  )
                }
              }
              // A Timeout or ScanFailure item makes the map lambda throw, which RxJava delivers as
              // an error on the returned Observable, not as an exception from this call.
              DiscoveryResult.Timeout, DiscoveryResult.ScanFailure ->
                throw IllegalStateException("BLE scanner shouldn't expose error states yet.")
            }
          }
        )
      }
      is Failed -> {
        // The scanner's own failure is returned as is.
        result
      }

    }
  }

  fun cancelBleDiscovery() {
    bleScanner.stopSearch()
  }
}
