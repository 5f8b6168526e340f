package com.squareup.cardreader.ble.lock

/**
 * Lets one Bluetooth LE reader at a time run a connection step (connect, discover services,
 * bond), since the system's Bluetooth stack handles overlapping GATT work poorly.
 */
interface BleLock {
  /** Runs [block] for the reader at [address] once no other reader holds the lock. */
  suspend fun <T> withLock(
    address: String,
    block: suspend () -> T
  ): T
}
