package com.squareup.scales

import io.reactivex.Observable

/** Tracks the connected scales. */
interface ScaleTracker {
  /** The connected scales by their hardware, replayed to new subscribers. */
  val connectedScales: Observable<Map<HardwareScale, Scale>>

  /** A connected scale's hardware: its name, address (when it has one), maker and link. */
  data class HardwareScale(
    val deviceName: String,
    val deviceAddress: String?,
    val manufacturer: Manufacturer,
    val connectionType: ConnectionType
  )

  enum class Manufacturer {
    BRECKNELL,
    STARMICRONICS,
    CAS,
    UNKNOWN,
  }

  enum class ConnectionType {
    BLE,
    USB,
    INVALID,
  }
}
