package com.squareup.cardreaders.logging

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput
import com.squareup.cardreader.ble.ConnectionState
import com.squareup.cardreader.ble.R12State
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.cardreaders.CardreaderIdentifier

/** Logs what happens to the Bluetooth readers' connections and their secure sessions. */
interface CardreadersEventLogger {
  fun logBleConnecting(
    identifier: CardreaderIdentifier,
    autoconnect: Boolean
  )

  fun logBleConnectionSuccess(identifier: CardreaderIdentifier)

  /** [expected] is true when the app asked for the disconnection. */
  fun logBleDisconnected(
    connectionId: CardreaderConnectionId,
    disconnected: ConnectionState.Disconnected,
    expected: Boolean
  )

  fun logBleConnectionStateChange(
    connectionId: CardreaderConnectionId,
    previous: R12State,
    next: R12State
  )

  /** Each output of a reader's secure session feature. */
  fun logSecureSessionFeatureOutputEvent(
    connectionId: CardreaderConnectionId,
    output: SecureSessionFeatureOutput
  )
}
