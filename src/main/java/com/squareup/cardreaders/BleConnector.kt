/*
 * Runs one BLE card reader connection as a workflow. It waits for Bluetooth to be on, then builds
 * and connects a state machine, and follows that machine's connection events until it disconnects.
 * State moves from CheckingBluetoothState to HasConnection.WaitingForConnection to
 * HasConnection.Connected. Any Disconnected event sends it back to CheckingBluetoothState with
 * firstTime false, so the cycle repeats. The parent receives Searching, Connecting, Connected or
 * Idle outputs, and disconnect() reaches the state machine only through a relay that is watched
 * while in HasConnection.
 */
package com.squareup.cardreaders

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.btscan.BluetoothStatusStream
import com.squareup.cardreader.ble.ConnectionEvents
import com.squareup.cardreader.ble.ConnectionState
import com.squareup.cardreader.ble.R12State
import com.squareup.cardreaders.logging.CardreadersEventLogger
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

class BleConnector(
  private val cardreaderIdentifier: CardreaderIdentifier.BleCardreaderIdentifier,
  private val stateMachineFactory: StateMachineFactory,
  private val bluetoothStatusStream: BluetoothStatusStream,
  private val bleBackendWorkflowFactoryFactory: BleBackendWorkflowFactoryFactory,
  private val logger: StateLogger,
  private val bleStateLogger: StateLogger,
  private val cardreadersEventLogger: CardreadersEventLogger
) : StatefulWorkflow<CardreaderConnectionId, State, CardreaderConnectionStatus, Unit>(
  ), CardreaderConnector {
  /**
   * PublishRelay replays nothing, so a request made outside HasConnection is lost, because no
   * worker is subscribed then.
   */
  private val disconnectionRequests = PublishRelay.create<Unit>()

  /**
   * This only asks the state machine to disconnect. The state changes later, when the stateWorker
   * reports Disconnected.
   */
  override fun disconnect() {
    disconnectionRequests.accept(Unit)
  }

  /**
   * No snapshot is kept, so a restored workflow starts again from initialState and opens a fresh
   * connection.
   */
  override fun snapshotState(state: State): Snapshot? = null

  override fun initialState(
    props: CardreaderConnectionId,
    snapshot: Snapshot?
  ): State {
    Timber.tag("BleConnector").d( "initialState" )
    // firstTime true lets the first Bluetooth-off reading emit Idle once, and it also feeds the
    // reconnect flag passed to stateMachineFactory.create.
    return State.CheckingBluetoothState(true)
  }

  /**
   * These workers only log. Their handlers change neither state nor output, so they can be removed
   * without affecting the connection flow.
   */
  private fun RenderContext.renderStateMachineLoggingWorkers(
    events: ConnectionEvents,
    cardreaderConnectionId: CardreaderConnectionId
  ) {
    val stateLoggingWorker = LoggingBleStateChangedWorker(events, cardreaderConnectionId, cardreadersEventLogger)
    runningWorker(stateLoggingWorker, "") {
      noAction()
    }

    val rssiLoggingWorker = LoggingRssiWorker(events)
    runningWorker(rssiLoggingWorker, "") { rssi ->
      action { Timber.v("Cardreaders: RSSI changed : $rssi") }
    }

    val serialNumberLoggingWorker = LoggingSerialNumberWorker(events)
    runningWorker(serialNumberLoggingWorker, "") { serial ->
      action { Timber.v("Cardreaders: Serial number changed: $serial") }
    }

    val connectionIntervalLoggingWorker = LoggingConnectionIntervalWorker(events)
    runningWorker(connectionIntervalLoggingWorker, "") { interval ->
      action { Timber.v("Cardreaders: Connection interval changed: $interval") }
    }
  }

  override fun render(
    renderProps: CardreaderConnectionId,
    renderState: State,
    context: RenderContext
  ) {
    // Logs every render, including re-renders with an unchanged state.
    logger.onRendered(renderState)

    when (renderState) {
      is State.HasConnection -> {
        val stateMachine = renderState.stateMachine
        context.renderStateMachineLoggingWorkers(stateMachine.events, renderProps)
        // Disconnects the state machine once this worker is no longer rendered.
        val onCancelledWorker = object : LifecycleWorker() {
          override fun onStopped() {
            Timber.tag("BleConnector").d( "onCancelled" )
            stateMachine.disconnect()
          }
        }
        // A LifecycleWorker never emits. The throwing handler only runs if that ever breaks, and
        // onStopped disconnects when the state leaves HasConnection.
        context.runningWorker(onCancelledWorker, "") {
          throw AssertionError("Worker<Nothing> emitted $it")
        }

        // When Bluetooth goes off mid-connection, the machine is disconnected and the state
        // records bluetoothWasDisabled. The BleError built on the later Disconnected event then
        // carries that flag. Emissions of true are ignored.
        context.runningWorker(
            bluetoothStatusStream.isEnabled()
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker(),
            ""
        ) { enabled ->
          if (!enabled) {
            action {
              stateMachine.disconnect()
              state = (state as State.HasConnection).withBluetoothDisabled()
            }
          } else {
            noAction()
          }
        }

        context.runningWorker(
            disconnectionRequests.toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker(),
            ""
        ) {
          Timber.tag("BleConnector").d( "Disconnecting from request" )
          // Returns noAction. The move back to CheckingBluetoothState happens in the stateWorker
          // handlers below.
          stateMachine.disconnect()
          noAction()
        }

        when (renderState) {
          is State.HasConnection.WaitingForConnection -> {
            // Only the waiting phase maps R12State to outputs. CREATED and
            // WAITING_FOR_CONNECTION_TO_READER give Searching, WAITING_FOR_SERVICE_DISCOVERY gives
            // Connecting, and every other value is ignored.
            context.runningWorker(renderState.loggingStateWorker, "") { state ->
              bleStateLogger.onRendered(state)
              when (state) {
                R12State.CREATED, R12State.WAITING_FOR_CONNECTION_TO_READER -> action {
                  output = CardreaderConnectionStatus.Disconnected.Searching()
                }
                R12State.WAITING_FOR_SERVICE_DISCOVERY -> action {
                  output = CardreaderConnectionStatus.Disconnected.Connecting()
                }
                else -> noAction()
              }
            }

            context.runningWorker(renderState.stateWorker, "") { connectionState ->
              Timber.tag("BleConnector").d( "connectionState: %s", connectionState )
              when (connectionState) {
                is ConnectionState.Connecting -> action {
                    cardreadersEventLogger.logBleConnecting(cardreaderIdentifier,
                        connectionState.autoconnect)
                }
                is ConnectionState.Disconnected -> action {
                  // The third argument is true here and false in the Connected branch below, which
                  // tells the logger whether the drop happened before or after a connection was
                  // made.
                  cardreadersEventLogger.logBleDisconnected(props, connectionState, true)
                  output = CardreaderConnectionStatus.Disconnected.Idle(CardreaderConnectionError(BleError(connectionState,
                      (state as State.HasConnection).bluetoothWasDisabled)))
                  // Returning to CheckingBluetoothState with firstTime false makes the next
                  // Bluetooth-on reading create and connect a new state machine.
                  state = State.CheckingBluetoothState(firstTime = false)
                }
                is ConnectionState.Connected -> action {
                    cardreadersEventLogger.logBleConnectionSuccess(cardreaderIdentifier)
                  // This handler is only registered in the WaitingForConnection branch, so the
                  // cast matches the state it was rendered from.
                  val waitingState = state as State.HasConnection.WaitingForConnection
                  // The same stateWorker is reused so the Connected branch keeps listening on the
                  // same event stream for a later Disconnected.
                  state = State.HasConnection.Connected(
                      stateMachine = waitingState.stateMachine,
                      stateWorker = waitingState.stateWorker
                  )
                  // The comms version is passed both in the output and, as a list, to the backend
                  // factory built for this state machine.
                  output = CardreaderConnectionStatus.Connected(
                      connectionState.commsVersion,
                      bleBackendWorkflowFactoryFactory.create(
                          waitingState.stateMachine,
                          connectionState.commsVersion.asList()
                      )
                  )
                }
              }
            }
          }

          is State.HasConnection.Connected -> {
            context.runningWorker(renderState.stateWorker, "") { connectionState ->
                  Timber
                      .tag("BleConnector")
                      .d( "connectionState: %s", connectionState)

                  // Once connected, only Disconnected matters. Other connection states produce no
                  // action.
                  if (connectionState is ConnectionState.Disconnected) {
                    action {
                      cardreadersEventLogger.logBleDisconnected(props, connectionState, false)
                      output = CardreaderConnectionStatus.Disconnected.Idle(CardreaderConnectionError(BleError(connectionState,
                        (state as State.HasConnection).bluetoothWasDisabled)))
                      state = State.CheckingBluetoothState(firstTime = false)
                    }
                  } else {
                    noAction()
                  }
                }
          }
        }
      }

      is State.CheckingBluetoothState -> context.runningWorker(
          bluetoothStatusStream.isEnabled()
              .toFlowable(BackpressureStrategy.BUFFER)
              .asFlow()
              .asWorker(),
          renderState.workerKey
      ) { enabled ->
            if (enabled) {
              // The second argument is true unless this is the first attempt on a discovered
              // reader. For example, firstTime true with isDiscovered true gives false, and
              // firstTime false gives true whatever isDiscovered is.
              val stateMachine = stateMachineFactory.create(
                  cardreaderIdentifier,
                  !renderState.firstTime || !cardreaderIdentifier.isDiscovered
              )
              // connect() runs inside the output handler before the action is applied, so the
              // machine is already connecting when the new state's workers start.
              stateMachine.connect()
              action {
                state = State.HasConnection.WaitingForConnection(
                    stateMachine,
                    ConnectionStateWorker(stateMachine.events),
                    LoggingStateWorker(stateMachine.events)
                )
                output = CardreaderConnectionStatus.Disconnected.Searching()
              }
            } else {
              // Only the first off reading emits Idle. firstTime becomes false, so later off
              // readings do nothing, and the workflow waits until Bluetooth turns on.
              if (renderState.firstTime) {
                action {
                  state = State.CheckingBluetoothState(firstTime = false)
                  output = CardreaderConnectionStatus.Disconnected.Idle()
                }
              } else {
                noAction()
              }
            }
          }
    }
  }
}
