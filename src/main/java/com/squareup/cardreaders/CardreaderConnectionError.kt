package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionState

/** Why a reader's connection was lost or never made. */
data class CardreaderConnectionError(val bleError: BleError)

/** A Bluetooth reader's disconnection, and whether Bluetooth had been turned off. */
data class BleError(
  val disconnection: ConnectionState.Disconnected,
  val bluetoothWasDisabled: Boolean
)
