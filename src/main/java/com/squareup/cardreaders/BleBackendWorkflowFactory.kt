/*
 * Builds one BleBackendWorkflow per connection, combining that connection's messenger with the
 * state machine and comms versions fixed when the factory was built, plus a logger for that
 * connection.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.ble.StateMachineV2
import com.squareup.wavpool.swipe.ReaderTypeProvider

/**
 * Creates a [BleBackendWorkflow] for a cardreader connection.
 */
internal class BleBackendWorkflowFactory(
  private val stateMachine: StateMachineV2,
  /** A list of comms versions the device supports. */
  private val commsVersion: List<Byte>,
  private val loggerFactory: StateLoggerFactory
) : BackendFactory {

  override fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters
  ): BleBackendWorkflow {
    // Every workflow from this factory shares the same stateMachine instance, and the logger is
    // keyed by the reader identifier and connection id so logs from different connections stay
    // apart.
    return BleBackendWorkflow(
        readerMessenger,
        stateMachine,
        commsVersion,
        loggerFactory.create(
            "BleBackendWorkflow",
            cardreaderConnectionId.cardreaderIdentifier,
            cardreaderConnectionId.id
        )
    )
  }
}
