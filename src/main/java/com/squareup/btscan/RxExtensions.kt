/*
 * Turns single devices into growing lists: for A then B, scan yields [], [A], [A, B], and skip(1)
 * drops the empty seed.
 */
package com.squareup.btscan

import com.squareup.btscan.DiscoveryResult.DiscoveredDevices
import io.reactivex.Observable

fun Observable<DiscoveredDevice>.accumulateDevices(): Observable<DiscoveryResult> =
  map { listOf(it) }.scan(emptyList<DiscoveredDevice>()) { deviceListA, deviceListB -> deviceListA + deviceListB }
      .skip(1)
      .map<DiscoveryResult> { DiscoveredDevices(it) }
