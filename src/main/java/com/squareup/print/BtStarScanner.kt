/*
 * Implements WirelessSearcher by delegating to BtClassicScanner. Each search limits discovery with
 * a name prefix filter built from the StarMicronicsPrinters allowlists and with an address prefix
 * filter.
 */
package com.squareup.print

import com.squareup.btscan.BtClassicScanner
import com.squareup.btscan.BtOperationResult
import com.squareup.btscan.DiscoveryResult
import com.squareup.btscan.FilterPattern
import com.squareup.btscan.WirelessSearcher

import io.reactivex.Observable

import javax.inject.Inject

class BtStarScanner @Inject constructor(
  private val btClassicScanner: BtClassicScanner
) : WirelessSearcher {

  override fun startSearch(timeoutMillis: Int): BtOperationResult<Observable<DiscoveryResult>> {
    val addressFilter = FilterPattern.PrefixPattern(btAddressPrefixAllowList)
    // The text allowlist is an array and the raster allowlist is added as a collection, so the two
    // are merged into one prefix list.
    val nameFilter = FilterPattern.PrefixPattern(
        StarMicronicsPrinters.textAllowlist.asList() + StarMicronicsPrinters.rasterAllowlist
    )
    // The timeout is passed through unchanged.
    return btClassicScanner.startSearch(timeoutMillis, nameFilter, addressFilter)
  }

  override fun stopSearch() {
    btClassicScanner.stopSearch()
  }

  companion object {
    // Bluetooth address prefixes for Star printers.
    private val btAddressPrefixAllowList =
      listOf("00:11:62", "00:12:F3", "00:15:0E")
  }
}
