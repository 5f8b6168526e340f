package com.squareup.dipper.events

import com.squareup.cardreader.ble.ConnectionState

/**
 * Events about a Bluetooth reader that the app's loggers and screens listen for.
 */
sealed class DipperEvent {
  abstract val device: BleDevice

  data class BleConnectionSuccess(override val device: BleDevice) : DipperEvent()

  /**
   * A failed connection. [isTerminal] is false when the connection will be retried without the
   * seller seeing it.
   */
  data class BleConnectionFailure(
    override val device: BleDevice,
    val errorType: BleErrorType,
    val attemptNumber: Int,
    val isTerminal: Boolean,
    val disconnectionEvent: ConnectionState.Disconnected? = null
  ) : DipperEvent()

  data class BleAlreadyConnected(override val device: BleDevice) : DipperEvent()

  /** A signal strength reading from a connected reader. */
  data class RssiReceived(
    override val device: BleDevice,
    val rssi: Int
  ) : DipperEvent()

  /** A payment on the reader was approved. */
  data class PaymentApproved(
    override val device: BleDevice,
    val cardReaderId: Int
  ) : DipperEvent()
}
