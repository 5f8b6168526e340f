package com.squareup.cardreader.ble

/** The steps a Bluetooth reader connection goes through, as logged on each change. */
enum class R12State {
  CREATED,
  WAITING_FOR_BOND,
  WAITING_FOR_CONNECTION_TO_READER,
  WAITING_FOR_SERVICE_DISCOVERY,
  WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION,
  WAITING_FOR_COMMS_VERSION,
  WAITING_FOR_MTU,
  READY,
  DISCONNECTING,
  DISCONNECTED
}
