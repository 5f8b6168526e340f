package com.squareup.cardreaders

import com.squareup.cardreader.ble.StateMachineV2

/** Makes the backend factory of each Bluetooth reader that connects. */
class BleBackendWorkflowFactoryFactory(
  private val loggerFactory: StateLoggerFactory
) {
  /** The backend of the reader behind [stateMachine], which supports [commsVersion]. */
  fun create(
    stateMachine: StateMachineV2,
    commsVersion: List<Byte>
  ): BackendFactory = BleBackendWorkflowFactory(stateMachine, commsVersion, loggerFactory)
}
