package com.squareup.dipper.events

/** Why a Bluetooth connection to a reader failed. */
enum class BleErrorType {
  UNKNOWN_ERROR_TYPE,
  SERVICE_VERSION_INCOMPATIBLE,
  TIMEOUT,
  UNABLE_TO_CREATE_BOND
}
