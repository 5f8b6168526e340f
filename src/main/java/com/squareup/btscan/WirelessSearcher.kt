package com.squareup.btscan

import io.reactivex.Observable

/** Searches for Bluetooth devices for [timeoutMillis], reporting what it found. */
interface WirelessSearcher {
  fun startSearch(timeoutMillis: Int): BtOperationResult<Observable<DiscoveryResult>>

  fun stopSearch()
}

/** A pattern a device's name or address must match to be reported. */
sealed class FilterPattern {
  /** Matches text that starts with one of [prefixes], ignoring case. */
  data class PrefixPattern(val prefixes: List<String>) : FilterPattern()
}

/** Searches for classic (not low-energy) Bluetooth devices. */
interface BtClassicScanner {
  fun startSearch(
    timeoutMillis: Int,
    deviceNameFilterPattern: FilterPattern?,
    deviceAddressFilterPattern: FilterPattern?
  ): BtOperationResult<Observable<DiscoveryResult>>

  fun stopSearch()
}

/** Searches for Bluetooth low-energy readers. */
interface BleScanner : WirelessSearcher
