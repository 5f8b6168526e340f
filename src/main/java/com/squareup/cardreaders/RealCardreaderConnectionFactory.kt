/*
 * Picks and builds the connector for a card reader based on the kind of identifier it is given.
 * The injected streams, workflow factories, messengers and loggers are shared by every connector
 * this factory creates. Each connector except the internal one gets its own StateLoggerFactory
 * logger, tagged with the connector's name and the identifier.
 */
package com.squareup.cardreaders

import com.squareup.btscan.BluetoothStatusStream
import com.squareup.cardreader.RemoteCardreaderMessenger
import com.squareup.cardreaders.CardreaderIdentifier.AudioCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.EmbeddedCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.InternalCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.RemoteCardreaderIdentifier
import com.squareup.cardreaders.logging.CardreadersEventLogger
import com.squareup.nfcutils.NfcStateStream
import com.squareup.wavpool.swipe.HeadsetConnectionListener
import javax.inject.Inject

class RealCardreaderConnectionFactory @Inject constructor(
  private val stateMachineFactory: StateMachineFactory,
  private val connectionListener: HeadsetConnectionListener,
  private val audioBackendWorkflowFactory: AudioBackendWorkflowFactory,
  private val bluetoothStatusStream: BluetoothStatusStream,
  private val loggerFactory: StateLoggerFactory,
  private val ecrBackendWorkflowFactory: EcrBackendWorkflowFactory,
  private val nfcStateStream: NfcStateStream,
  private val cardreadersEventLogger: CardreadersEventLogger,
  private val remoteCardreaderMessenger: RemoteCardreaderMessenger,
  private val remoteBackendFactory: RemoteBackendFactory
) : CardreaderConnectionFactory {
  /**
   * Returns a new connector on every call. The init parameters are passed only to the embedded
   * connector, and the other kinds ignore them.
   */
  override fun create(
    cardreaderIdentifier: CardreaderIdentifier,
    cardreaderInitParameters: CardreaderInitParameters
  ): CardreaderConnector {
    // Because this when is used as an expression with no else branch, it compiles only if these
    // five identifier types cover every case. Adding a new identifier type therefore needs a new
    // branch here. The internal connector takes no dependencies.
    return when (cardreaderIdentifier) {
      is AudioCardreaderIdentifier -> AudioConnector(
          connectionListener,
          audioBackendWorkflowFactory,
          loggerFactory.create("AudioConnector", cardreaderIdentifier)
      )
      is BleCardreaderIdentifier -> {
        // The BLE connector gets two loggers: one for the connector itself and one for its
        // connection state machine, with transition logging turned off. It also gets a fresh
        // BleBackendWorkflowFactoryFactory built on the same logger factory.
        BleConnector(
            cardreaderIdentifier,
            stateMachineFactory,
            bluetoothStatusStream,
            BleBackendWorkflowFactoryFactory(loggerFactory),
            loggerFactory.create("BleConnector", cardreaderIdentifier),
            loggerFactory.create("BleConnectionStateMachine", cardreaderIdentifier, logTransitions = false),
            cardreadersEventLogger
        )
      }
      is InternalCardreaderIdentifier -> InternalConnector()
      is RemoteCardreaderIdentifier -> RemoteConnector(
          remoteCardreaderMessenger,
          remoteBackendFactory,
          loggerFactory.create("RemoteConnector", cardreaderIdentifier)
      )
      is EmbeddedCardreaderIdentifier -> EcrConnector(
          ecrBackendWorkflowFactory,
          loggerFactory.create("EcrConnector", cardreaderIdentifier),
          nfcStateStream,
          cardreaderInitParameters
      )
    }
  }
}
