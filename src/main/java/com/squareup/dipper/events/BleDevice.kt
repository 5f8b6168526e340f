package com.squareup.dipper.events

/** A Bluetooth reader as the connection events name it. */
data class BleDevice(
  val name: String?,
  val macAddress: String?
)
