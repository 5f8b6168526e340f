package com.squareup.cardreaders

import com.squareup.cardreader.ble.StateMachineV2

/** The states of [BleConnector]. */
sealed class State {
  /** Waiting for Bluetooth to be on; [firstTime] until the first connection attempt ended. */
  data class CheckingBluetoothState(val firstTime: Boolean) : State() {
    /** A new key for each kind, so the check restarts when the state changes. */
    val workerKey: String get() = "CheckingBluetoothState-$firstTime"
  }

  /** A state machine exists for the reader; [bluetoothWasDisabled] once Bluetooth went off. */
  sealed class HasConnection : State() {
    abstract val stateMachine: StateMachineV2
    abstract val stateWorker: ConnectionStateWorker
    abstract val bluetoothWasDisabled: Boolean

    /** The same state, noting that Bluetooth was turned off. */
    abstract fun withBluetoothDisabled(): HasConnection

    /** Connecting; [loggingStateWorker] reports the set-up steps. */
    data class WaitingForConnection(
      override val stateMachine: StateMachineV2,
      override val stateWorker: ConnectionStateWorker,
      val loggingStateWorker: LoggingStateWorker,
      override val bluetoothWasDisabled: Boolean = false
    ) : HasConnection() {
      override fun withBluetoothDisabled() = copy(bluetoothWasDisabled = true)
    }

    data class Connected(
      override val stateMachine: StateMachineV2,
      override val stateWorker: ConnectionStateWorker,
      override val bluetoothWasDisabled: Boolean = false
    ) : HasConnection() {
      override fun withBluetoothDisabled() = copy(bluetoothWasDisabled = true)
    }
  }
}
