package com.squareup.cardreader.ble

import java.util.UUID

/** A value read from the reader's Bluetooth device information service. */
sealed class DeviceInfo {
  /** The reader's serial number. */
  data class Serial(val serialNumber: String) : DeviceInfo()

  /** Any other device information characteristic, by its [uuid], with its raw [value]. */
  class Other(
    val uuid: UUID,
    val value: ByteArray
  ) : DeviceInfo()
}
