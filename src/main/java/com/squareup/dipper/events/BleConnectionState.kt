package com.squareup.dipper.events

/** The steps of a Bluetooth reader connection, as logged when it moves between them. */
enum class BleConnectionState {
  NONE,
  WAITING_FOR_BOND,
  WAITING_FOR_CONNECTION_TO_READER,
  WAITING_FOR_SERVICE_DISCOVERY,
  WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION,
  WAITING_FOR_MTU,
  READY,
  DISCONNECTED
}
