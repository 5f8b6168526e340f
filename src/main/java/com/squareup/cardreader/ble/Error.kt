package com.squareup.cardreader.ble

/** A step of setting up a reader's Bluetooth connection that can fail. */
enum class Error {
  CONNECTION_TIMEOUT,
  SERVICE_DISCOVERY,
  SERVICE_CHARACTERISTIC_VERSION,
  MTU_NEGOTIATION,
  BONDING,
  UNKNOWN
}
