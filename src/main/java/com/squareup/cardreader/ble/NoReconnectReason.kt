package com.squareup.cardreader.ble

/** Why the app will not reconnect to a Bluetooth reader after it disconnected. */
enum class NoReconnectReason {
  DISCONNECT_REQUESTED,
  READER_FORGOTTEN,
  BLUETOOTH_DISABLED,
  SERVICE_VERSION_INCOMPATIBLE,
  TOO_MANY_ATTEMPTS
}
