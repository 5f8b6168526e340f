/*
 * Turns v2 card reader events into calls on the reader event logger, keeping no state between
 * calls. Each Bluetooth method first asks the private wirelessConnection helper for a connection.
 * That helper gives null for any identifier that is not a BleCardreaderIdentifier, and the method
 * then returns without logging. State changes pass through the file-level toBleConnectionState
 * mapping, and disconnects pick a reconnect mode from whether they were expected. Secure session
 * outputs ask the hub for the reader's info and fall back to a breadcrumb.
 */
package com.squareup.cardreaders.logging

import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.RealCardReaderListeners
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput
import com.squareup.cardreader.WirelessConnection
import com.squareup.cardreader.ble.BleConnectType
import com.squareup.cardreader.ble.ConnectionState
import com.squareup.cardreader.ble.NoReconnectReason
import com.squareup.cardreader.ble.R12State
import com.squareup.cardreader.ble.ReconnectMode
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.dipper.events.BleConnectionState
import com.squareup.log.ReaderEventLogger
import javax.inject.Inject

/**
 * Logs the v2 readers' Bluetooth connections and secure sessions through the reader event logger,
 * as the legacy readers' are: each Bluetooth reader is named by its wireless connection, and a
 * secure session result is logged against the reader's info when the hub knows it.
 */
class RealCardreadersEventLogger @Inject constructor(
  private val cardReaderListeners: RealCardReaderListeners,
  private val readerEventLogger: ReaderEventLogger,
  private val bluetoothUtils: BluetoothUtils,
  private val cardReaderHubUtils: CardReaderHubUtils,
  private val cardReaderHub: CardReaderHub
) : CardreadersEventLogger {

  /**
   * Logs only for Bluetooth readers; autoconnect true becomes CONNECT_WHEN_AVAILABLE, false
   * becomes CONNECT_IMMEDIATELY.
   */
  override fun logBleConnecting(identifier: CardreaderIdentifier, autoconnect: Boolean) {
    val connection = identifier.wirelessConnection() ?: return
    readerEventLogger.logBleConnectionEnqueued(
      connection,
      if (autoconnect) BleConnectType.CONNECT_WHEN_AVAILABLE else BleConnectType.CONNECT_IMMEDIATELY
    )
  }

  /**
   * This needs no wireless connection, so it logs a breadcrumb for any kind of identifier.
   */
  override fun logBleConnectionSuccess(identifier: CardreaderIdentifier) {
    readerEventLogger.addBreadcrumb("BLE connection success", identifier.name)
  }

  override fun logBleDisconnected(
    connectionId: CardreaderConnectionId,
    disconnected: ConnectionState.Disconnected,
    expected: Boolean
  ) {
    // An expected disconnect is logged as not reconnecting, with reason DISCONNECT_REQUESTED; an
    // unexpected one is logged as RECONNECT.
    val connection = connectionId.cardreaderIdentifier.wirelessConnection() ?: return
    readerEventLogger.logBleDisconnectedEvent(
      CardReaderId(connectionId.id),
      connection,
      disconnected,
      expected,
      if (expected) {
        ReconnectMode.noReconnect(NoReconnectReason.DISCONNECT_REQUESTED)
      } else {
        ReconnectMode.RECONNECT
      }
    )
  }

  override fun logBleConnectionStateChange(
    connectionId: CardreaderConnectionId,
    previous: R12State,
    next: R12State
  ) {
    // Several R12 states share one logged state, so the context string keeps the exact pair. For
    // example, WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION to WAITING_FOR_COMMS_VERSION logs the
    // same state on both sides.
    val connection = connectionId.cardreaderIdentifier.wirelessConnection() ?: return
    // The steps the legacy log has no name for are told in the context.
    readerEventLogger.logBleConnectionStateChange(
      CardReaderId(connectionId.id),
      connection,
      previous.toBleConnectionState(),
      next.toBleConnectionState(),
      "$previous -> $next"
    )
  }

  override fun logSecureSessionFeatureOutputEvent(
    connectionId: CardreaderConnectionId,
    output: SecureSessionFeatureOutput
  ) {
    // Only a SecureSessionResult whose reader the hub knows reaches logSecureSessionResult. Any
    // other output, or a result for a reader the hub cannot find, falls through to the breadcrumb
    // below.
    if (output is SecureSessionFeatureOutput.SecureSessionResult) {
      val info = cardReaderHub.findCardReaderInfo(connectionId.cardreaderIdentifier)
      if (info != null) {
        readerEventLogger.logSecureSessionResult(info, output.result)
        // Returning here keeps a logged result from also being written as a breadcrumb.
        return
      }
    }
    readerEventLogger.addBreadcrumb(output.javaClass.simpleName, connectionId.id)
  }

  /**
   * The null for non-Bluetooth identifiers is what makes the Bluetooth methods above return early.
   */
  private fun CardreaderIdentifier.wirelessConnection(): WirelessConnection? =
    (this as? BleCardreaderIdentifier)?.let { bluetoothUtils.asWirelessConnection(it.name, it.address) }
}

/**
 * This when is exhaustive with no else branch, so a new R12State will not compile until it is
 * mapped here.
 */
private fun R12State.toBleConnectionState(): BleConnectionState = when (this) {
  R12State.CREATED -> BleConnectionState.NONE
  R12State.WAITING_FOR_BOND -> BleConnectionState.WAITING_FOR_BOND
  R12State.WAITING_FOR_CONNECTION_TO_READER -> BleConnectionState.WAITING_FOR_CONNECTION_TO_READER
  R12State.WAITING_FOR_SERVICE_DISCOVERY -> BleConnectionState.WAITING_FOR_SERVICE_DISCOVERY
  R12State.WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION,
  R12State.WAITING_FOR_COMMS_VERSION -> BleConnectionState.WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION
  R12State.WAITING_FOR_MTU -> BleConnectionState.WAITING_FOR_MTU
  R12State.READY -> BleConnectionState.READY
  // Both end states map to DISCONNECTED, so a DISCONNECTING to DISCONNECTED change logs
  // DISCONNECTED on both sides.
  R12State.DISCONNECTING, R12State.DISCONNECTED -> BleConnectionState.DISCONNECTED
}
