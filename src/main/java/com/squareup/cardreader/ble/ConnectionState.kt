package com.squareup.cardreader.ble

import com.squareup.blecoroutines.BleFailure

/**
 * The state of a reader's Bluetooth connection, as its connection state machine reports it.
 */
sealed class ConnectionState {
  data class Connecting(val autoconnect: Boolean) : ConnectionState()

  /** Connected, with the comms version the reader reported. */
  class Connected(val commsVersion: ByteArray) : ConnectionState() {
    override fun toString(): String = "Connected(commsVersion=${commsVersion.contentToString()})"
  }

  /**
   * Disconnected. [disconnectStatus] is the Android GATT status, [errorBeforeConnection] is true
   * when the link dropped before it was set up, and at most one of [bleError] and
   * [connectionError] says what went wrong.
   */
  data class Disconnected(
    val disconnectStatus: Int? = null,
    val errorBeforeConnection: Boolean = false,
    val loggingStateAtDisconnection: LoggingState? = null,
    val bleError: BleFailure? = null,
    val connectionError: ConnectionError? = null
  ) : ConnectionState()

  /** A step of connection set-up that failed, with any detail. */
  data class ConnectionError(
    val connectionEvent: Error,
    val detail: String? = null
  )

  /** Where the connection set-up was when the link dropped. */
  enum class LoggingState {
    CONNECTING,
    BONDING,
    DISCOVERING_SERVICES,
    READING_VERSION,
    NEGOTIATING_MTU,
    CONNECTED,
    DISCONNECTING
  }
}
